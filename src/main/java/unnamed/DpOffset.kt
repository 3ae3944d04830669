package unnamed

import androidx.compose.ui.unit.Dp

@JvmInline
value class DpOffset internal constructor(@PublishedApi internal val packedValue: Long) {

    /**
     * Horizontal component of the offset, stored in the upper 32 bits
     */
    inline val x: Dp
        get() {
            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    /**
     * Vertical component of the offset, stored in the lower 32 bits
     */
    inline val y: Dp
        get() {
            return Dp(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))
        }

    override fun toString(): String =
        if (packedValue == Unspecified.packedValue) "DpOffset.Unspecified" else "(" + x + ", " + y + ")"

    companion object {

        /**
         * A representation of an unassigned [DpOffset].
         */
        val Unspecified = DpOffset(9205357640488583168L)

        /**
         * Constant zero point offset initialized to zero (0.0, 0.0).
         */
        val Zero = DpOffset(0L)
    }
}
