/*
 * Wraps a platform GestureDetector whose double-tap callback stores the tap position and sets
 * tapType to 1. The detector is built once at construction from the given context, and enabled,
 * armed and the slop values are kept beside it.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration

class DoubleTapDetector(
    private val context: Context,
    private val doubleTapSlop: Int = ViewConfiguration.get(context).scaledTouchSlop * 2,
    private val extraOffset: Int = 0,
    private val listener: DoubleTapListener
) {

    constructor(context: Context, tapListener: DoubleTapListener) : this(context, listener = tapListener)

    var enabled = true
    private var armed = true
    private var tapType = 0
    private var lastTapX = 0f
    private var lastTapY = 0f

    companion object

    interface DoubleTapListener

    private var detector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            // Returning true marks the double tap as handled; tapType 1 says that lastTapX and
            // lastTapY came from a double tap.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                lastTapX = e.x
                lastTapY = e.y
                tapType = 1
                return true
            }
        }
    )
}
