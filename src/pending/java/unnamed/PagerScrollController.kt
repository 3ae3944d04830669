package unnamed

/**
 * Maintains the current page and page offset state of a pager.
 */
internal class PagerScrollController(
    currentPage: Int,
    currentPageOffsetFraction: Float,
    private val state: PagerState
) {
    private var hasMeasured = false
    private var currentPageState by mutableIntStateOf(currentPage)
    private var pageOffsetFractionState by mutableFloatStateOf(currentPageOffsetFraction)
    val currentPage: Int
        get() = currentPageState

    /**
     * The fraction of the page that is currently offset.
     */
    val currentPageOffsetFraction: Float
        get() = pageOffsetFractionState

    val scrollPosition = ScrollPosition(currentPage, 30, 100)

    /**
     * Stores the key of the first item which was visible last time we measured the pager's
     * children.
     */
    private var firstVisibleKey: Any? = null

    private fun setCurrentPage(page: Int) {
        currentPageState = page
    }

    private fun setCurrentPageOffsetFraction(offsetFraction: Float) {
        pageOffsetFractionState = offsetFraction
    }

    private fun setPageAndOffset(page: Int, offsetFraction: Float) {
        setCurrentPage(page)
        scrollPosition.currentPage = page
        setCurrentPageOffsetFraction(offsetFraction)
    }

    /**
     * Updates the state after a scroll to reflect the new position.
     */
    fun scrollBy(delta: Int) {
        val offsetFractionInPages =
            if (state.pageSize == 0) 0f else delta.toFloat() / state.pageSize
        setCurrentPageOffsetFraction(currentPageOffsetFraction + offsetFractionInPages)
    }

    fun resolveIndex(itemProvider: PagerItemProvider, index: Int): Int {
        val newIndex = IndexResolver.resolve(itemProvider, firstVisibleKey, index)
        if (index != newIndex) {
            setCurrentPage(newIndex)
            scrollPosition.currentPage = index
        }
        return newIndex
    }

    /**
     * Updates the current scroll position to the given [index] and [offsetFraction] and forgets
     * the key of the first visible item.
     */
    fun scrollToPage(index: Int, offsetFraction: Float) {
        setPageAndOffset(index, offsetFraction)
        firstVisibleKey = null
    }

    fun setOffsetFraction(offsetFraction: Float) {
        setCurrentPageOffsetFraction(offsetFraction)
    }

    /**
     * Updates the state from the result of a measure pass.
     */
    fun onMeasured(measureResult: PagerMeasureResult) {

        firstVisibleKey = measureResult.firstVisibleItem?.key

        val currentPositionData = measureResult.firstVisibleItem
        val currentPage: Int
        val offsetFraction: Float
        if (hasMeasured || measureResult.visibleItems.isNotEmpty()) {
            hasMeasured = true
            currentPage = currentPositionData?.index ?: 0
            offsetFraction = measureResult.offsetFraction
            setPageAndOffset(currentPage, offsetFraction)
        }
    }
}
