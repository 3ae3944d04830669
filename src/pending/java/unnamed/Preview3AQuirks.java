package unnamed;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;

public class Preview3AQuirks {
    public final boolean needsPreview3AWorkaround;

    public Preview3AQuirks(TypedItemList quirks) {
        needsPreview3AWorkaround = quirks.hasItemOfType(Preview3AThreadCrashQuirk.class);
    }

    public boolean needsPreview3AWorkaround() { return needsPreview3AWorkaround; }
}
