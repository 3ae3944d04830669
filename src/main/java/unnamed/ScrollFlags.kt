/*
 * Typed Int wrapper whose private constructor limits values to three constants, zero to two.
 */
package unnamed

@JvmInline
internal value class ScrollFlags private constructor(val value: Int) {
    companion object {
        val first = ScrollFlags(0)

        val second = ScrollFlags(1)

        val third = ScrollFlags(2)
    }
}
