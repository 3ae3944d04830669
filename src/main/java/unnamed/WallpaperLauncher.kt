package unnamed

import android.content.Context

/** The wallpaper service as ServiceLocator2 holds it (WallpaperDownloader's entry): opens the wallpaper screens. */
interface WallpaperLauncher {
    fun launch(context: Context)
}
