/*
 * Holds Int flags built with of, which returns its argument unchanged, so start is 1 and end is 2;
 * isSame is plain equality.
 */
package unnamed

object IntFlagConstants {

    fun of(value: Int): Int {
        return value
    }

    fun isSame(flag: Int, value: Int): Boolean {
        return flag == value
    }

    val start: Int = of(1)

    val end: Int = of(2)

    private val center: Int = of(3)

    val firstPrimary: Int = start

    private val lastPrimary: Int = end

    private val defaultPrimary: Int = firstPrimary
}
