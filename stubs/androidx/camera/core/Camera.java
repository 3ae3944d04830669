// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): a bound camera.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
