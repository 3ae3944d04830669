package unnamed;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

public class CameraQuirks {
    public final boolean useTorchAsFlash;

    public CameraQuirks(TypedItemList quirks) {
        this.useTorchAsFlash = quirks.hasItemOfType(UseTorchAsFlashQuirk.class);
    }
}
