/*
 * Models a color choice as one of three cases: a fixed ARGB value, the wallpaper color or the
 * system color. Each case pairs with a ColorProvider that carries a composable label and
 * composable color lookups. parse turns a string into one of these cases. It checks two exact
 * strings for the singleton cases, then hands anything else to parseColor, which yields an
 * ArgbColor or falls back to SystemColor.
 */
package unnamed

import android.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

sealed class ColorValue {
    abstract val isSpecified: Boolean
    abstract val provider: ColorProvider

    /**
     * Equality and hashCode depend only on argb, so two instances holding the same value are
     * interchangeable in comparisons and as map keys.
     */
    class ArgbColor(val argb: Int) : ColorValue() {
        /**
         * The Long overload accepts literals such as 0xFF007FFF that exceed Int.MAX_VALUE; toInt
         * keeps the low 32 bits, so the alpha byte lands in the sign bit.
         */
        constructor(argb: Long) : this(argb.toInt())

        override val isSpecified: Boolean = true
        /**
         * The label lambda and the trailing color lambda are evaluated in composition; the color
         * lambda simply returns the stored argb.
         */
        override val provider: ColorProvider = ColorProvider(
            this,
            { stringResource(StringResources.custom) }
        ) { argb }

        override fun equals(other: Any?): Boolean {
            if (other !is ArgbColor) return false
            return other.argb == argb
        }

        override fun hashCode(): Int {
            return argb
        }

        override fun toString(): String {
            // The argb value is formatted through a fixed pattern, and a fixed prefix is placed
            // before the result.
            val hex = String.format(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), argb)
            return XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + hex
        }
    }

    object WallpaperColor : ColorValue() {
        /**
         * Unlike the other two cases, this flag comes from Handlers.supportsWallpaperColors and
         * can be false.
         */
        override val isSpecified: Boolean = Handlers.supportsWallpaperColors

        override val provider: ColorProvider = ColorProvider(
            this,
            { stringResource(StringResources.wallpaper) },
            {
                // LocalContext.current can only be read during composition, so this lambda must be
                // invoked from composable code.
                val context = LocalContext.current
                val manager = WallpaperColorManager.getInstance(context)
                val colors = manager.colors
                // Falls back to the default color when no wallpaper color is known
                colors?.primaryColor ?: defaultColor.argb
            }
        )

        override fun toString(): String = XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    object SystemColor : ColorValue() {
        override val isSpecified: Boolean = true

        /**
         * Two color lambdas are supplied here, and they differ only in the boolean passed to
         * SystemColorResolver.resolve.
         */
        override val provider: ColorProvider = ColorProvider(
            this,
            { stringResource(StringResources.system) },
            { SystemColorResolver.resolve(LocalContext.current, false) },
            { SystemColorResolver.resolve(LocalContext.current, true) }
        )

        override fun toString(): String = XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    companion object {
        /**
         * This value is also the fallback for WallpaperColor when the manager reports no colors.
         */
        val defaultColor: ArgbColor = ArgbColor(0xFF007FFF)

        fun parse(string: String): ColorValue {
            // The exact-match checks for the singleton cases run before any attempt to parse an
            // ARGB color.
            if (string == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
                return SystemColor
            }
            if (string == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
                return WallpaperColor
            }
            return parseColor(string)
        }

        fun parseColor(string: String): ColorValue {
            try {
                val prefix = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                if (string.startsWith(prefix)) {
                    val tail = string.substring(7)
                    // Color.parseColor throws IllegalArgumentException on text it cannot read, and
                    // the catch below handles that.
                    return ArgbColor(Color.parseColor(tail))
                }
            } catch (e: IllegalArgumentException) {
                // An unparsable color falls back to the system color
            }
            // Execution reaches this line both when the prefix is missing and when
            // Color.parseColor rejects the remaining text.
            return SystemColor
        }
    }

}
