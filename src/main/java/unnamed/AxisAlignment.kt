/*
 * Inline Int wrapper naming Start, Center and End alignments along an axis.
 */
package unnamed

@JvmInline
public value class AxisAlignment internal constructor(@Suppress("unused") private val value: Int) {
    public companion object {
        /**
         * Distinct wrapped Ints keep the three unequal.
         */
        public val Start: AxisAlignment = AxisAlignment(0)
        public val Center: AxisAlignment = AxisAlignment(1)
        public val End: AxisAlignment = AxisAlignment(2)
    }
}
