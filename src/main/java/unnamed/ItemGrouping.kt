package unnamed

/** How search results are grouped into boxes: an app's shortcut rows join the box of the result above them. */
object ItemGrouping {
    /** The results with each package's results together, in the order the packages first appear. */
    fun arrange(items: List<SearchResult>): List<SearchResult> =
        items.groupBy { it.packageName }.values.flatten()

    /** Whether the result is drawn in a box of its own: every row but a shortcut row. */
    fun usesBox(item: SearchResult): Boolean = item.layoutType != LayoutRegistry.SHORTCUT_ROW
}
