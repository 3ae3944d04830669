/*
 * Keeps five video settings in immutable public fields, and each getter returns its own field.
 * Builder collects the same five, and build turns them into an instance. toBuilder goes the other
 * way, so a copy can be changed and rebuilt. Resolution, mirroring, frame rate and dynamic range
 * are required, while stabilization may stay null.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.resolutionselector.ResolutionFilter;

/** The value class of VideoSpecConfig that its builder makes: the settings as they were set. */
public final class VideoCaptureSettings extends VideoSpecConfig {
    public final Size resolution;
    public final boolean mirrorEnabled;
    public final Range<Integer> frameRate;
    public final DynamicRange dynamicRange;
    public final ResolutionFilter stabilization;

    /**
     * The public constructor checks nothing, unlike Builder.build, so nulls here go straight into
     * the fields.
     */
    public VideoCaptureSettings(Size resolution, boolean mirrorEnabled, Range<Integer> frameRate,
            DynamicRange dynamicRange, ResolutionFilter stabilization) {
        this.resolution = resolution;
        this.mirrorEnabled = mirrorEnabled;
        this.frameRate = frameRate;
        this.dynamicRange = dynamicRange;
        this.stabilization = stabilization;
    }

    @Override
    public Size getResolution() {
        return resolution;
    }

    @Override
    public boolean isMirrorEnabled() {
        return mirrorEnabled;
    }

    @Override
    public Range<Integer> getFrameRate() {
        return frameRate;
    }

    @Override
    public DynamicRange getDynamicRange() {
        return dynamicRange;
    }

    @Override
    public ResolutionFilter getStabilization() {
        return stabilization;
    }

    @Override
    public VideoSpecConfig.Builder toBuilder() {
        // All five fields are copied. If this instance came from the constructor with a null
        // resolution, frame rate or dynamic range, build on the returned builder throws
        // IllegalStateException.
        return new Builder().setResolution(resolution).setMirrorEnabled(mirrorEnabled).setFrameRate(frameRate)
                .setDynamicRange(dynamicRange).setStabilization(stabilization);
    }

    public static final class Builder extends VideoSpecConfig.Builder {
        private Size resolution;
        /**
         * Boxed so that a builder never given a mirroring value is told apart from one set to
         * false.
         */
        private Boolean mirrorEnabled;
        private Range<Integer> frameRate;
        private DynamicRange dynamicRange;
        private ResolutionFilter stabilization;

        @Override
        public Builder setResolution(Size resolution) {
            this.resolution = resolution;
            return this;
        }

        @Override
        public Builder setMirrorEnabled(boolean mirrorEnabled) {
            this.mirrorEnabled = mirrorEnabled;
            return this;
        }

        @Override
        public Builder setFrameRate(Range<Integer> frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        @Override
        public Builder setDynamicRange(DynamicRange dynamicRange) {
            this.dynamicRange = dynamicRange;
            return this;
        }

        @Override
        public Builder setStabilization(ResolutionFilter stabilization) {
            this.stabilization = stabilization;
            return this;
        }

        @Override
        public VideoSpecConfig build() {
            // Stabilization is left out of this check, so a builder without it builds with a null
            // stabilization. Any other unset setting throws: a builder given only a resolution
            // fails here.
            if (resolution == null || mirrorEnabled == null || frameRate == null || dynamicRange == null) {
                throw new IllegalStateException("Missing required properties");
            }
            // mirrorEnabled is unboxed here; the null check above keeps that from throwing a
            // NullPointerException.
            return new VideoCaptureSettings(resolution, mirrorEnabled, frameRate, dynamicRange, stabilization);
        }
    }
}
