package unnamed

import androidx.compose.ui.text.font.FontFamily

/** A font family held as one value (TextStyleDefaults' default state holds one). */
class FontSpec private constructor(val family: FontFamily) {
    companion object {
        fun wrap(family: FontFamily): FontSpec = FontSpec(family)
    }
}

/** The font family text takes when none is set. */
object DefaultFontSpec {
    fun current(): FontFamily = FontFamily.Default
}
