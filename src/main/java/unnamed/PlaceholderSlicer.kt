package unnamed

object PlaceholderSlicer {

    /**
     * Returns the placeholders lying in [elementStart, elementEnd), shifted to be relative to [elementStart].
     * A placeholder that only partly overlaps the range is rejected.
     */
    internal fun <T> slicePlaceholders(paragraphPlaceholders: List<Placeholder<T>>, elementStart: Int, elementEnd: Int): List<Placeholder<T>> {
        return sliceInRange(paragraphPlaceholders, elementStart, elementEnd)
    }

    private fun <T> sliceInRange(placeholders: List<Placeholder<T>>, start: Int, end: Int): List<Placeholder<T>> {
        val slicedPlaceholders = ArrayList<Placeholder<T>>(placeholders.size)
        for (i in placeholders.indices) {
            val placeholder = placeholders[i]
            if (Ranges.overlaps(start, end, placeholder.start, placeholder.end)) {
                require(start <= placeholder.start && placeholder.end <= end) { "placeholder can not overlap with paragraph." }
                slicedPlaceholders.add(Placeholder(placeholder.content, placeholder.start - start, placeholder.end - start))
            }
        }
        return slicedPlaceholders
    }
}
