// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): narrows the sizes a camera offers.
package androidx.camera.core.resolutionselector;

import android.util.Size;

import java.util.List;

public interface ResolutionFilter {
    List<Size> filter(List<Size> supportedSizes, int rotationDegrees);
}
