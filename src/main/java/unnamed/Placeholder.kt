package unnamed

/** ui-text's AnnotatedString.Range as PlaceholderSlicer names it: [content] placed over the text range [start, end). */
data class Placeholder<T>(val content: T, val start: Int, val end: Int)

/** ui-text's range helpers. */
object Ranges {
    /** True when the ranges [start1, end1) and [start2, end2) share a position. */
    fun overlaps(start1: Int, end1: Int, start2: Int, end2: Int): Boolean =
        maxOf(start1, start2) < minOf(end1, end2)
}
