/*
 * Inline Int wrapper naming Start, Center and End placements along an axis.
 */
package unnamed

@JvmInline
public value class AxisPlacement internal constructor(@Suppress("unused") private val value: Int) {
    public companion object {
        /**
         * Distinct wrapped Ints keep the three unequal.
         */
        public val Start: AxisPlacement = AxisPlacement(0)
        public val Center: AxisPlacement = AxisPlacement(1)
        public val End: AxisPlacement = AxisPlacement(2)
    }
}
