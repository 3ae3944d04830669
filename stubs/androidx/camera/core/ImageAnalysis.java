// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): the analysis use case; each frame the camera delivers goes to the analyzer on its executor.
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1;

    private final ResolutionSelector resolutionSelector;
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis(ResolutionSelector resolutionSelector) {
        this.resolutionSelector = resolutionSelector;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Hands one frame of the bound camera to the analyzer. */
    public void deliver(ImageProxy image) {
        if (analyzer == null) {
            image.close();
        } else {
            executor.execute(() -> analyzer.analyze(image));
        }
    }

    @Override
    public ResolutionSelector getResolutionSelector() {
        return resolutionSelector;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private ResolutionSelector resolutionSelector;

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setOutputImageFormat(int format) {
            return this;
        }

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetResolution(Size size) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(resolutionSelector);
        }
    }
}
