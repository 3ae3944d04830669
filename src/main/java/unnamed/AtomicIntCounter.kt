/*
 * An AtomicInteger whose accumulate adds atomically and returns the new total, and whose byte and
 * short conversions truncate the current int.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class AtomicIntCounter(
    value: Int

) : AtomicInteger(value) {

    fun accumulate(amount: Int): Int {
        return addAndGet(amount)
    }

    override fun toByte(): Byte = toInt().toByte()

    override fun toShort(): Short = toInt().toShort()
}
