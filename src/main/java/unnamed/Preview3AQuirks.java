/*
 * Reads once, at construction, whether the quirk set contains Preview3AThreadCrashQuirk, and
 * afterwards reports that stored answer.
 */
package unnamed;

import androidx.camera.core.impl.Quirks;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;

public class Preview3AQuirks {
    public final boolean needsPreview3AWorkaround;

    public Preview3AQuirks(Quirks quirks) {
        needsPreview3AWorkaround = quirks.contains(Preview3AThreadCrashQuirk.class);
    }

    public boolean needsPreview3AWorkaround() { return needsPreview3AWorkaround; }
}
