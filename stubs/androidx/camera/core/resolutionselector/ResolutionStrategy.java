// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): the resolution a use case asks for.
package androidx.camera.core.resolutionselector;

import android.util.Size;

public final class ResolutionStrategy {
    private final Size boundSize;

    public ResolutionStrategy(Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
    }

    public Size getBoundSize() {
        return boundSize;
    }
}
