/*
 * Packs a density and a font scale into one Long inside an inline value class, density's float
 * bits in the high 32 bits and font scale's in the low 32.
 */
package unnamed

import androidx.compose.ui.unit.Density

@JvmInline
value class Density2 private constructor(private val packedValue: Long) {

    /**
     * Masking the font-scale bits keeps a negative Int's sign extension from overwriting the
     * density half.
     */
    constructor(density: Float, fontScale: Float) : this(
        density.toRawBits().toLong() shl 32 or (fontScale.toRawBits().toLong() and 0xFFFFFFFFL)
    )

    constructor(density: Density) : this(density.density, density.fontScale)

    val density: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val fontScale: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())

    override fun toString(): String =
        "InlineDensity(density=$density, fontScale=$fontScale)"

    companion object {

        internal val Unspecified = Density2(Float.NaN, Float.NaN)
    }
}
