package unnamed

/** A row of the search results list: its position, its result, the layout that shows it and its background. */
class SearchRow(val position: Int, val item: SearchResult, val layoutId: Int, val decoration: SearchDecorationDrawer) {
    companion object {
        /** The row of the result, or null when no layout shows the result's layout type. */
        fun create(position: Int, item: SearchResult, decoration: SearchDecorationDrawer): SearchRow? {
            val layoutId = LayoutRegistry.layouts()[item.layoutType] ?: return null
            return SearchRow(position, item, layoutId, decoration)
        }
    }
}
