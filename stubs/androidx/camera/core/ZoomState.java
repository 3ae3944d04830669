// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): a camera's zoom.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
