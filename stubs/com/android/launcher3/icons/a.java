// Stands in for com.android.launcher3.icons.a, Launcher3's BaseIconFactory under its shrunk name (the launcher
// host, not served by the registries): draws icons into square bitmaps of the launcher's icon size, a user's
// badge added for other users' apps; a non-adaptive icon is drawn on the wrapper colour.
package com.android.launcher3.icons;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;

public class a implements AutoCloseable {
    protected final Context context;
    protected final int iconDpi;
    protected final int iconBitmapSize;
    private int wrapperBackgroundColor;

    public a(Context context, int iconDpi, int iconBitmapSize) {
        this.context = context;
        this.iconDpi = iconDpi;
        this.iconBitmapSize = iconBitmapSize;
    }

    /** Forgets the wrapper colour set before (clear). */
    public void M() {
        wrapperBackgroundColor = 0;
    }

    /** The colour a non-adaptive icon is drawn on (setWrapperBackgroundColor). */
    public void o0(int color) {
        wrapperBackgroundColor = color;
    }

    /** The icon as a bitmap, badged for its user (createBadgedIconBitmap). */
    public b j(Drawable icon, UserHandle user, int minSdk, boolean instantApp) {
        Bitmap bitmap = Bitmap.createBitmap(iconBitmapSize, iconBitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (!(icon instanceof android.graphics.drawable.AdaptiveIconDrawable)) {
            canvas.drawColor(wrapperBackgroundColor);
        }
        Drawable badged = user == null || Process.myUserHandle().equals(user)
                ? icon : context.getPackageManager().getUserBadgedIcon(icon, user);
        badged.setBounds(0, 0, iconBitmapSize, iconBitmapSize);
        badged.draw(canvas);
        return new b(bitmap);
    }

    /** The user's default app icon (makeDefaultIcon). */
    public b m0(UserHandle user) {
        PackageManager pm = context.getPackageManager();
        return j(pm.getDefaultActivityIcon(), user, 0, false);
    }

    @Override
    public void close() {
        M();
    }
}
