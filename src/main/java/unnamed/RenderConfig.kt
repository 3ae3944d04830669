package unnamed

/**
 * The reference tonal palettes a DynamicColorScheme is derived against (DrawableCache hands it over as the scheme's
 * table). Each of the five palettes holds Android's system-palette shades 0, 10, 50, 100, 200 … 1000, keyed as
 * BucketedValueTable reads them (shade = 1000 - 10 × tone); a shade's colour has lightness 100 - shade / 10 and the
 * palette's chroma: Material's key chromas (primary 48, secondary 16, tertiary 24, neutral 4, neutral variant 8 in
 * HCT) at a third, which is about ZCAM's chroma of Material's baseline colours, times [zoomFactor]. The scheme takes
 * each shade's lightness and the seed's hue, so the reference hue is 0. [darkTheme] is kept with the table; no shade
 * depends on it (the one caller passes false).
 */
class RenderConfig(val zoomFactor: Double, val darkTheme: Boolean, val pattern: HctSpec) : BucketedValueTable() {
    private fun palette(chroma: Double): Map<Int, ColorValue2> =
        (listOf(0, 10, 50) + (100..1000 step 100)).associateWith { Hct(100.0 - it / 10.0, chroma * zoomFactor, 0.0, pattern) }

    override val marginMap = palette(48.0 / 3)
    override val paddingMap = palette(16.0 / 3)
    override val borderMap = palette(24.0 / 3)
    override val cornerMap = palette(4.0 / 3)
    override val shadowMap = palette(8.0 / 3)
}
