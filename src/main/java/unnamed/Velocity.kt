/*
 * Stores a 2D velocity in one Long, with x's float bits in the high 32 and y's in the low 32; the
 * accessors unpack it and the arithmetic repacks each component.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE")
@JvmInline
value class Velocity(val packed: Long) {
    val x get() = getX(this)
    val y get() = getY(this)

    fun copy(x: Float = getX(this), y: Float = getY(this)): Velocity = Velocity.pack(x, y)

    operator fun minus(other: Velocity): Velocity = Velocity.pack(getX(this) - getX(other), getY(this) - getY(other))
    operator fun plus(other: Velocity): Velocity = Velocity.pack(getX(this) + getX(other), getY(this) + getY(other))
    operator fun times(operand: Float): Velocity = Velocity.pack(getX(this) * operand, getY(this) * operand)

    override fun toString(): String = "($x, $y) px/sec"

    companion object {
        val Zero = Velocity(0L)
    }
}

/**
 * Masking y's bits stops a negative y, whose Int sign-extends when widened, from filling the high
 * half; e.g. pack(1f, 2f) gives 0x3F80000040000000.
 */
internal inline fun Velocity.Companion.pack(x: Float, y: Float): Velocity = Velocity(
    (x.toRawBits().toULong() shl 32 or (y.toRawBits().toULong() and 0xFFFFFFFFu)).toLong()
)

internal inline fun getX(long: Velocity) = Float.fromBits((long.packed shr 32).toInt())
internal inline fun getY(long: Velocity) =
    Float.fromBits((long.packed and 0xffffffffL).toInt())
