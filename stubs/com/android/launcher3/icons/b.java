// Stands in for com.android.launcher3.icons.b, Launcher3's BitmapInfo under its shrunk name (the launcher host, not
// served by the registries): an item's icon bitmap.
package com.android.launcher3.icons;

import android.graphics.Bitmap;

public class b {
    public final Bitmap a;

    public b(Bitmap icon) {
        this.a = icon;
    }
}
