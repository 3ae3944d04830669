/*
 * Packs a width and a height in dp into one Long as the raw bits of two 32-bit floats, so a size
 * needs no object; each getter unpacks one half.
 */
package unnamed

import androidx.compose.ui.unit.Dp

@kotlin.jvm.JvmInline
value class DpSize(@PublishedApi internal val packedValue: Long) {

    // Width sits in the high 32 bits, height in the low 32 bits
    val width: Dp
        get() {

            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    val height: Dp
        get() {

            return Dp(Float.fromBits((packedValue and 0xffffffffL).toInt()))
        }

    inline operator fun times(scale: Float): DpSize {
        val scaledWidth = Dp(width.value * scale)
        val scaledHeight = Dp(height.value * scale)
        // The height bits are masked because toLong sign-extends, so a negative height would fill
        // the width half with ones; e.g. 10dp by 4dp times 1.5 repacks the bits of 15f and 6f.
        return DpSize(
            (scaledWidth.value.toRawBits().toLong() shl 32) or
                (scaledHeight.value.toRawBits().toLong() and 0xffffffffL)
        )
    }

    companion object {

        val Zero = DpSize(0L)

        val Unspecified = DpSize(0x7fc00000_7fc00000L)
    }

    override fun toString(): String = if (packedValue == 0x7fc00000_7fc00000L)
        "DpSize.Unspecified"
    else
        width.toString() + "" + height.toString()
}
