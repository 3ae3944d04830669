// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): makes focus points from view positions.
package androidx.camera.core;

public abstract class MeteringPointFactory {
    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint();
    }
}
