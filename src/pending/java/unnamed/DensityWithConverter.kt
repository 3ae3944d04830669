package unnamed

private class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: DensityConverter
) : Density2 {
    override fun toPx(dsl: Long): Float {
        if (w1d.g(u1d.g(dsl), w1d.b.b()) 
        ) {
            return c64.g(converter.spToDp(u1d.h(dsl)))
        } else {
            throw IllegalStateException("Only Sp can convert to Px")
        }
    }

    override fun toSp(px: Float): Long {
        return v1d.e(converter.dpToSp(px))
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }

    override fun hashCode(): Int {
        return (java.lang.Float.hashCode(density) * 31 + java.lang.Float.hashCode(fontScale)) * 31 + converter.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DensityWithConverter) {
            return false
        }
        val densityWithConverter = other
        if (java.lang.Float.compare(density, densityWithConverter.density) != 0) {
            return false
        }
        if (java.lang.Float.compare(fontScale, densityWithConverter.fontScale) != 0) {
            return false
        }
        return (if (converter != densityWithConverter.converter) false else true)
    }
}
