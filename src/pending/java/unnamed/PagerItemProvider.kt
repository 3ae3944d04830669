/*
 * Serves pager pages to a lazy layout: keys and indices come from the key-index map, and each page
 * is composed from the interval that contains its index.
 */
package unnamed

import androidx.compose.runtime.Composable

// Supplies the pager's pages, by index and key, to the lazy layout.
internal class PagerItemProvider(
    private val state: PagerState,
    private val intervalContent: LazyLayoutIntervalContent<PagerIntervalContent>,
    private val keyIndexMap: LazyLayoutKeyIndexMap
) : LazyLayoutItemProvider {
    private val scope = PagerScopeImpl

    override val itemCount: Int
        get() = intervalContent.itemCount

    /**
     * Falls back to the interval content's own key when the map has none for this index.
     */
    override fun getKey(index: Int): Any =
        keyIndexMap.getKey(index) ?: intervalContent.getKey(index)

    @Composable
    override fun Item(index: Int, key: Any) = LazyLayoutPinnableItem(key, index, state.pinnedPages) {
        val interval = intervalContent.intervals[index]
        // Converts to an index within the interval: if the interval starts at 5, page 7 is local
        // item 2.
        val localIntervalIndex = index - interval.startIndex
        val content = interval.value
        content.item(scope, localIntervalIndex)
    }

    override fun getIndex(key: Any): Int = keyIndexMap.getIndex(key)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerItemProvider) return false

        // Equality and hashCode depend only on intervalContent; state and keyIndexMap are not
        // compared.
        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int = intervalContent.hashCode()
}
