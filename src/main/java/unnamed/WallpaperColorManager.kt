package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper

// The colours of the current home-screen wallpaper, as the platform reports them (null when it reports none).
class WallpaperColorManager private constructor(private val context: Context) {
    class Colors(val primaryColor: Int) {
        /** The wallpaper's main colour (DrawableCache's name). */
        val colorId: Int get() = primaryColor
    }

    /** Hears the wallpaper's colours change. */
    interface Listener {
        fun onChanged()
    }

    val colors: Colors?
        get() {
            if (Build.VERSION.SDK_INT < 27) return null
            val colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM) ?: return null
            return Colors(colors.primaryColor.toArgb())
        }

    /** The colours (DrawableCache's name). */
    val wallpaperInfo: Colors? get() = colors

    /** Tells [listener] on the main thread when the platform reports new wallpaper colours (Android 8.1+). */
    fun addListener(listener: Listener) {
        if (Build.VERSION.SDK_INT < 27) return
        WallpaperManager.getInstance(context).addOnColorsChangedListener({ _, _ -> listener.onChanged() }, Handler(Looper.getMainLooper()))
    }

    companion object {
        fun getInstance(context: Context) = WallpaperColorManager(context.applicationContext)

        fun get(context: Context) = getInstance(context)
    }
}
