/*
 * Holds lazily read scroll position and maximum values together with a reverse-scrolling flag.
 */
package unnamed

class ScrollAxisRange(
    val value: () -> Float,
    val maxValue: () -> Float,
    val reverseScrolling: Boolean
) {

    override fun toString(): String {
        // Both lambdas are called each time, so the text shows the values at the moment of the
        // call.
        return "ScrollAxisRange(value=${value()}, maxValue=${maxValue()}, reverseScrolling=$reverseScrolling)"
    }
}
