package unnamed

import androidx.compose.ui.layout.LayoutInfo

interface ScrollState {
    /** Amount of offset in the content that's currently scrolled. */
    val scrollOffset: Float

    /** Max amount of offset this scrollable content can have. */
    val maxScrollOffset: Float

    /** Information about the current layout of the content. */
    val layoutInfo: LayoutInfo

    val itemCount: Int

    /**
     * Scrolls to the item at the given index.
     * @param index The index of the item to scroll to.
     */
    suspend fun scrollToItem(index: Int)

    val contentPadding: Int
}
