/*
 * Checks once, at construction, whether the given camera quirk set contains the torch-as-flash
 * quirk.
 */
package unnamed;

import androidx.camera.core.impl.Quirks;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

public class CameraQuirks {
    public final boolean useTorchAsFlash;

    public CameraQuirks(Quirks quirks) {
        this.useTorchAsFlash = quirks.contains(UseTorchAsFlashQuirk.class);
    }
}
