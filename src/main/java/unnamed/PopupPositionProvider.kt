/*
 * Declares one method that places a popup from anchor bounds, layout direction, and window and
 * content sizes passed as Long.
 */
package unnamed

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection

interface PopupPositionProvider {
    fun calculatePosition(anchorBounds: IntRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long
}
