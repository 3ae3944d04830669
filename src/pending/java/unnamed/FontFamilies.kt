package unnamed

/**
 * Factory methods for creating [FontFamily] from different inputs.
 */
public abstract class FontFamilies {
    public companion object {
        /**
         * Creates a [FontFamily] for the given [typeface].
         */
        @JvmStatic
        public fun fromTypeface(
            typeface: Typeface2
        ): FontFamily = SingleFontFamily(typeface)

        /**
         * Creates a [FontFamily] from the provided [fonts].
         */
        @JvmStatic
        public fun fromFonts(vararg fonts: FontWeightSpec): FontFamily =
            MultiFontFamily(fonts.asList())
    }
}
