/*
 * Start, top, end and bottom are kept in 15-bit slots at bit offsets 0, 15, 30 and 45, with bit 63
 * as the direction flag. Each getter shifts its slot down and masks it. left and right turn the
 * logical start/end pair into physical sides.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

// Four 15-bit values packed into one Long; the sign bit marks layout-direction awareness.
@JvmInline
internal value class PackedInsets(val packedValue: Long) {

    val start: Int
        get() = unpackAt(packedValue, 0)

    val top: Int
        get() = unpackAt(packedValue, 1)

    val end: Int
        get() = unpackAt(packedValue, 2)

    val bottom: Int
        get() = unpackAt(packedValue, 3)

    val isRtlAware: Boolean
        get() = (packedValue and (1L shl 63)) != 0L

    /**
     * Swaps only when the flag is set and the direction is not Ltr. Without the flag, left is
     * always start, even in Rtl.
     */
    fun left(layoutDirection: LayoutDirection): Int {
        return if (isRtlAware && layoutDirection != LayoutDirection.Ltr) {
            end
        } else {
            start
        }
    }

    fun right(layoutDirection: LayoutDirection): Int {
        return if (isRtlAware && layoutDirection != LayoutDirection.Ltr) {
            start
        } else {
            end
        }
    }

    companion object {

        val zero = PackedInsets(0L)

        private fun packAt(value: Int, position: Int): Long {
            // The mask keeps values in 0..32767. Larger or negative inputs lose their high bits,
            // so 32768 packs as 0 and -1 packs as 32767.
            return (value.toLong() and 0x7FFFL) shl (position * 15)
        }

        private fun unpackAt(packedValue: Long, position: Int): Int {
            // Unsigned unpack: a stored 32767 reads back as 32767, never as a negative number.
            return ((packedValue shr (position * 15)) and 0x7FFFL).toInt()
        }

        fun packInsets(
            start: Int,
            top: Int,
            end: Int,
            bottom: Int,
            isLayoutDirectionAware: Boolean,
        ): Long {
            // Slots never overlap because each value is masked before shifting. The flag bit lies
            // above slot 3, which ends at bit 59.
            return PackedInsets(
                packAt(start, 0)
                    .or(packAt(top, 1))
                    .or(packAt(end, 2))
                    .or(packAt(bottom, 3))
                    .or(if (isLayoutDirectionAware) (1L shl 63) else 0L)
            ).packedValue
        }
    }
}
