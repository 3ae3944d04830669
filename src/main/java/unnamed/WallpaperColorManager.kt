package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.os.Build

// The colours of the current home-screen wallpaper, as the platform reports them (null when it reports none).
class WallpaperColorManager private constructor(private val context: Context) {
    class Colors(val primaryColor: Int)

    val colors: Colors?
        get() {
            if (Build.VERSION.SDK_INT < 27) return null
            val colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM) ?: return null
            return Colors(colors.primaryColor.toArgb())
        }

    companion object {
        fun getInstance(context: Context) = WallpaperColorManager(context.applicationContext)
    }
}
