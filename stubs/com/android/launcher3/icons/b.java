// Stands in for com.android.launcher3.icons.b, Launcher3's BitmapInfo under its shrunk name (the launcher host, not
// served by the registries): an item's icon bitmap.
package com.android.launcher3.icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class b {
    public final Bitmap a;

    public b(Bitmap icon) {
        this.a = icon;
    }

    /** Whether there is no bitmap yet (isNullOrLowRes). */
    public boolean d() {
        return a == null;
    }

    /** A drawable of the icon (newIcon). */
    public Drawable e(Context context) {
        return new d(a);
    }
}
