// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): a point to focus on.
package androidx.camera.core;

public class MeteringPoint {
}
