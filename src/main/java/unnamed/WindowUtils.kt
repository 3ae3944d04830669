/*
 * Provides static helpers that measure the screen and set up a window to draw edge to edge behind
 * transparent, light or dark system bars.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object WindowUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int =
        runCatching {
            val windowManager =
                context.getSystemService(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.x
        }.getOrDefault(-1)

    @JvmStatic
    fun setFullscreenEdgeToEdge(window: Window) {
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The cutout mode exists only from API 28, and the attributes object is assigned back so
        // that the window applies the change.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    @JvmStatic
    fun setLightSystemBars(
        window: Window,
        isLight: Boolean,
    ) {
        // A true value asks for light bar backgrounds, so the system draws dark icons on both the
        // status bar and the navigation bar.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = isLight
            isAppearanceLightNavigationBars = isLight
        }
    }
}
