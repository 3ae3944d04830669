/*
 * Wraps one Long holding two float radii, x in the high 32 bits and y in the low 32 bits, so no
 * object is boxed.
 */
package unnamed

@JvmInline
value class CornerRadius(val packedValue: Long) {

    companion object {

        val ZERO = CornerRadius(0L)
    }

    override fun toString(): String {
        val x = Float.fromBits((packedValue shr 32).toInt())
        val y = Float.fromBits((packedValue and 0xffffffffL).toInt())
        // Equal radii print in the one-value circular form; each value shows one decimal place.
        return if (x == y) "CornerRadius.circular(${x.toStringAsFixed(1)})"
        else "CornerRadius.elliptical(${x.toStringAsFixed(1)}, ${y.toStringAsFixed(1)})"
    }
}

private fun Float.toStringAsFixed(digits: Int): String = String.format(java.util.Locale.ROOT, "%.${digits}f", this)
