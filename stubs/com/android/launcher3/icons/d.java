// Stands in for com.android.launcher3.icons.d, Launcher3's FastBitmapDrawable under its shrunk name (the launcher
// host, not served by the registries): a drawable of an icon bitmap.
package com.android.launcher3.icons;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class d extends BitmapDrawable {

    public d(Bitmap bitmap) {
        super(null, bitmap);
    }
}
