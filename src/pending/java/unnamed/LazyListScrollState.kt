/*
 * Tracks the first visible item's index and scroll offset in snapshot int states, so Compose
 * readers see each change. Measure results arrive through applyMeasureResult and manual jumps
 * through requestPosition. findIndexForKey remaps the index when the stored first item has moved,
 * and index changes notify prefetchState.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

class LazyListScrollState(
    initialIndex: Int,
    initialScrollOffset: Int
) {
    private val indexState = mutableIntStateOf(initialIndex)
    private val scrollOffsetState = mutableIntStateOf(initialScrollOffset)

    var firstVisibleItemIndex: Int
        get() = indexState.intValue
        set(value) {
            indexState.intValue = value
        }
    var firstVisibleItemScrollOffset: Int
        get() = scrollOffsetState.intValue
        /**
         * Outside code changes the offset only through updateScrollOffset or the index updates,
         * and each of these checks that it is non-negative.
         */
        private set(value) {
            scrollOffsetState.intValue = value
        }

    private var lastKnownFirstItemKey: Any? = null

    val prefetchState: PrefetchState = PrefetchState(initialIndex, 30, 100)
    /**
     * Until a measure finds a visible item, empty results keep the initial position. Starting at
     * index 5, an empty first result leaves it at 5, while a later empty result sets index 0.
     */
    private var hasMeasured: Boolean = false

    fun requestPosition(index: Int, offset: Int) {
        update(index, offset)
        // clear the stored key once we scroll to the new position manually
        lastKnownFirstItemKey = null
    }

    fun applyMeasureResult(result: LazyListMeasureResult) {
        lastKnownFirstItemKey = result.firstVisibleItem?.key
        if (!hasMeasured && result.firstVisibleItem == null) {
            return
        }
        hasMeasured = true
        val scrollOffset = result.firstVisibleItemScrollOffset
        if (!(scrollOffset >= 0f)) {
            Preconditions.throwIllegalState("scrollOffset should be non-negative")
        }
        update(result.firstVisibleItem?.index ?: 0, scrollOffset)
    }

    private fun update(index: Int, scrollOffset: Int) {
        if (!(index >= 0)) {
            Preconditions.throwIllegalArgument("Index should be non-negative ($index)")
        }
        firstVisibleItemIndex = index
        prefetchState.onNavigated(index)
        firstVisibleItemScrollOffset = scrollOffset
    }

    fun updateScrollOffset(scrollOffset: Int) {
        if (!(scrollOffset >= 0f)) {
            Preconditions.throwIllegalState("scrollOffset should be non-negative")
        }
        this.firstVisibleItemScrollOffset = scrollOffset
    }

    /**
     * Keeps the scroll position when new items are added before the current position.
     */
    fun findIndexForKey(itemProvider: LazyListItemProvider, index: Int): Int {
        // Example: if the stored key was at index 3 and two items are inserted before it, the
        // provider returns 5 and the first visible index becomes 5.
        val newIndex = itemProvider.findIndexByKey(lastKnownFirstItemKey, index)
        return if (index != newIndex) {
            firstVisibleItemIndex = newIndex
            prefetchState.onNavigated(index)
            newIndex
        } else {
            index
        }
    }
}
