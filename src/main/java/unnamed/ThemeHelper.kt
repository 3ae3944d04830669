/*
 * Derives a tint from a drawable. It renders the drawable to a bitmap, takes the palette's
 * dominant color and replaces its HSL lightness with a stored preference; the same preferences
 * also hold a feature flag.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette

object ThemeHelper {
    fun toBitmap(drawable: Drawable): Bitmap {
        return when (drawable) {
            is BitmapDrawable -> {
                val bitmap = drawable.bitmap
                bitmap
            }
            else -> {
                // Drawables without an intrinsic size report -1, and createBitmap rejects sizes
                // below 1, so each side is raised to at least 1 pixel; setBounds also changes the
                // drawable's own bounds.
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth.coerceAtLeast(1),
                    drawable.intrinsicHeight.coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)

                bitmap
            }
        }
    }

    /**
     * Uses the application context, so every caller context gets the same preferences file; mode 0
     * is private.
     */
    fun getPreferences(context: Context): SharedPreferences {
        return context
            .applicationContext
            .getSharedPreferences(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)!!
    }

    fun getAdjustedColor(context: Context, drawable: Drawable): Int {
        val prefs = getPreferences(context)
        val lightness = prefs.getFloat(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0.9f)

        val colorMap = Palette.Builder(toBitmap(drawable)).generate()
        // -1 is opaque white and is returned when the palette finds no dominant swatch;
        // adjustLightness passes it through unchanged.
        val color = colorMap.getDominantColor(-1)

        return adjustLightness(color, lightness)
    }

    fun adjustLightness(color: Int, lightness: Float): Int {
        if (color == -1) return color // Abaikan jika putih
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)

        // Example: pure red, with HSL (0, 1, 0.5) and the default lightness 0.9, becomes
        // 0xFFFFCCCC; the result is always opaque.
        hsl[2] = lightness // Paksa lightness
        return ColorUtils.HSLToColor(hsl)
    }

    fun isFeatureEnabled(context: Context): Boolean {
        val enabled = getPreferences(context).getBoolean(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            false
        )
        return enabled
    }
}
