// Stands in for com.android.launcher3.icons.g, Launcher3's LauncherIcons under its shrunk name (the launcher host,
// not served by the registries): the icon factory at the launcher's icon size, and shortcut icons badged with
// their app's icon.
package com.android.launcher3.icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class g extends a {

    private g(Context context, com.android.launcher3.n profile) {
        super(context, profile.j, profile.i);
    }

    /** An icon factory (obtain). */
    public static g q0(Context context) {
        return new g(context, com.android.launcher3.s.j(context));
    }

    /** The icon with the badge drawn small in its bottom corner (badgeIconForShortcut). */
    public b b(Bitmap icon, b badge) {
        Bitmap result = Bitmap.createBitmap(iconBitmapSize, iconBitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (icon != null) {
            canvas.drawBitmap(icon, null, new Rect(0, 0, iconBitmapSize, iconBitmapSize), null);
        }
        if (badge != null && badge.a != null) {
            int size = iconBitmapSize / 3;
            canvas.drawBitmap(badge.a, null,
                    new Rect(iconBitmapSize - size, iconBitmapSize - size, iconBitmapSize, iconBitmapSize), null);
        }
        return new b(result);
    }
}
