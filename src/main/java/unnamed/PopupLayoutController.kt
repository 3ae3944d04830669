/*
 * Abstracts how a popup view is added to a window, how visible bounds are read, and how size
 * changes are applied.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

interface PopupLayoutController {

    fun addPopupView(windowManager: WindowManager, popupView: View, params: ViewGroup.LayoutParams)

    fun getVisibleBounds(composeView: View, outputRect: Rect)

    fun updateSize(composeView: View, width: Int, height: Int)
}
