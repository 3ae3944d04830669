// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): a use case bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
    ResolutionInfo resolutionInfo;

    public abstract androidx.camera.core.resolutionselector.ResolutionSelector getResolutionSelector();

    public void setResolutionInfo(ResolutionInfo resolutionInfo) {
        this.resolutionInfo = resolutionInfo;
    }

    public ResolutionInfo getResolutionInfo() {
        return resolutionInfo;
    }
}
