package unnamed

interface PopupPositionProvider {
    fun calculatePosition(anchorBounds: FloatRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long
}
