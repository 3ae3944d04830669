// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): the resolution a bound use case runs at.
package androidx.camera.core;

import android.util.Size;

public class ResolutionInfo {
    private final Size resolution;

    public ResolutionInfo(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
