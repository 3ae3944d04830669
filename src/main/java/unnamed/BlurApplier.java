package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.IBinder;

/** Gives the wallpaper behind a window its depth: the wallpaper zooms out as the blur grows. */
public class BlurApplier {
    private final WallpaperManager wallpaperManager;

    public BlurApplier(Context context) {
        wallpaperManager = WallpaperManager.getInstance(context);
    }

    /** Zooms the wallpaper behind the window out by the depth (0 none, 1 all the way). */
    public void applyBlur(IBinder windowToken, float depth) {
        wallpaperManager.setWallpaperZoomOut(windowToken, depth);
    }
}
