// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): the preview use case; it hands frames to the surface its view provides.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class Preview extends UseCase {
    private final ResolutionSelector resolutionSelector;
    private SurfaceProvider surfaceProvider;

    Preview(ResolutionSelector resolutionSelector) {
        this.resolutionSelector = resolutionSelector;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    public ResolutionSelector getResolutionSelector() {
        return resolutionSelector;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        private ResolutionSelector resolutionSelector;

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public Preview build() {
            return new Preview(resolutionSelector);
        }
    }
}
