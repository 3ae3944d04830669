// Stands in for CameraX (androidx.camera, served only by Google's repository, not by the registries here): the answer to a focus request.
package androidx.camera.core;

public final class FocusMeteringResult {
}
