// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): a focus request.
package androidx.camera.core;

public final class FocusMeteringAction {
    public static final class Builder {
        public Builder(MeteringPoint point) {
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction();
        }
    }
}
