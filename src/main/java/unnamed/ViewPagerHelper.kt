package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A sheet at the bottom of a container: collapsed (state 4) at its set height, expanded (state 3) over the
 * container's lower half; a tap on the sheet switches between the two.
 */
class ViewPagerHelper(private val activity: Activity, private val inflate: (ViewGroup) -> View) {

    interface StateListener {
        fun onStateChanged(state: Int)
    }

    private var height = 0
    private var state = 4
    private var listener: StateListener? = null
    private var sheet: FrameLayout? = null

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setStateListener(listener: StateListener) {
        this.listener = listener
    }

    fun attach(group: ViewGroup) {
        val frame = FrameLayout(activity)
        frame.addView(inflate(frame), FrameLayout.LayoutParams(-1, -1))
        frame.setOnClickListener { setState(if (state == 4) 3 else 4) }
        group.addView(frame, FrameLayout.LayoutParams(-1, height, Gravity.BOTTOM))
        sheet = frame
    }

    private fun setState(newState: Int) {
        val frame = sheet ?: return
        state = newState
        val parentHeight = (frame.parent as? View)?.height ?: 0
        frame.layoutParams = frame.layoutParams.apply {
            this.height = if (newState == 3) maxOf(this@ViewPagerHelper.height, parentHeight / 2) else this@ViewPagerHelper.height
        }
        listener?.onStateChanged(newState)
    }
}
