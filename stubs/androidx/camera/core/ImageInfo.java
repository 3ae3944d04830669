// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): a frame's metadata.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
