package unnamed

/**
 * Converts between [Sp] and [Px] values using [fontScale], with a non-linear converter
 * where one is registered for the scale.
 */
public interface SpPxConverter {
    public val fontScale: Float

    public fun Sp.toPx(): Px {
        if (type != UnitType.Sp) {
            Checks.report("Only Sp can convert to Px")
        }

        val converters = FontScaleConverters
        if (!converters.isNonLinear(fontScale))
            return Px(value * fontScale)

        val converter = converters.forScale(fontScale)
        val spValue = value
        if (converter == null)
            return Px(spValue * fontScale)

        return Px(converter.spToPx(spValue))
    }

    public fun Px.toSp(): Sp {
        val converters = FontScaleConverters
        if (!converters.isNonLinear(fontScale))
            return spOf(value / fontScale)

        val converter = converters.forScale(fontScale)
        return spOf(converter?.pxToSp(value) ?: (value / fontScale))
    }
}
