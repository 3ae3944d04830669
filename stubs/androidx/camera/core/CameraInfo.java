// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): what a camera reports.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    LiveData<Integer> getTorchState();

    boolean hasFlashUnit();

    boolean isFocusMeteringSupported(FocusMeteringAction action);
}
