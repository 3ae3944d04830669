/*
 * Merges sticky items with the positioned items whose index falls in the visible range, returning
 * one list sorted by index.
 */
package unnamed

object StickyItemsFilter {

    private val indexComparator = Comparator<PositionedItem> { left, right ->
        left.index.compareTo(right.index)
    }

    /**
     * The range is inclusive. With first 3, last 5, positioned indices [2,3,4,6] and sticking [0],
     * the result is [0,3,4]. An empty positioned list returns empty even when sticking items
     * exist. A sticking item that also lies in range appears twice.
     */
    fun <T : PositionedItem> mergeVisibleItems(
        firstVisibleIndex: Int,
        lastVisibleIndex: Int,
        positionedItems: List<T>,
        stickingItems: List<T>
    ): List<T> {
        if (positionedItems.isEmpty()) return emptyList()

        // Sticking items plus every positioned item inside the visible range, sorted by index
        val combinedList = ArrayList<T>(stickingItems).apply {
            positionedItems.forEach { item ->
                if (item.index in firstVisibleIndex..lastVisibleIndex) {
                    add(item)
                }
            }
            // The sort is stable, so items with equal indices keep their order, with sticking
            // items ahead of positioned ones.
            sortWith(indexComparator)
        }

        return combinedList
    }
}
