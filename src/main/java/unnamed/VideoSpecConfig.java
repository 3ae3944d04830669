/*
 * Abstract value type for video settings (resolution, mirroring, frame rate, dynamic range and
 * stabilization), with an abstract Builder that has one setter per getter. The static builder
 * method returns a VideoCaptureSettings.Builder already filled with defaults.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.resolutionselector.ResolutionFilter;

public abstract class VideoSpecConfig {

    /**
     * The 0-to-0 range serves as the default frame rate in builder.
     */
    public static final Range<Integer> DEFAULT_RANGE = new Range<>(0, 0);

    public static Builder builder(Size resolution) {
        // Defaults are DEFAULT_RANGE, SDR dynamic range and mirroring off; stabilization is the
        // only field left unset.
        return new VideoCaptureSettings.Builder().setResolution(resolution).setFrameRate(DEFAULT_RANGE)
                .setDynamicRange(DynamicRange.SDR).setMirrorEnabled(false);
    }

    public abstract Size getResolution();

    public abstract boolean isMirrorEnabled();

    public abstract Range<Integer> getFrameRate();

    public abstract DynamicRange getDynamicRange();

    public abstract ResolutionFilter getStabilization();

    /**
     * Lets callers copy these settings into a builder and change individual fields.
     */
    public abstract Builder toBuilder();

    public static abstract class Builder {

        public abstract Builder setResolution(Size resolution);

        public abstract Builder setMirrorEnabled(boolean mirrorEnabled);

        public abstract Builder setFrameRate(Range<Integer> frameRate);

        public abstract Builder setDynamicRange(DynamicRange dynamicRange);

        public abstract Builder setStabilization(ResolutionFilter stabilization);

        public abstract VideoSpecConfig build();
    }
}
