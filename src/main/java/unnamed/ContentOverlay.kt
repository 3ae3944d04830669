/*
 * Hands out a view group for children: if the host is the activity content root, it returns a
 * full-size FrameLayout that is created lazily inside the host, and otherwise it returns the host
 * itself. removeOverlay detaches that layer and clears it, so the next request builds a new one.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

internal class ContentOverlay(private val hostView: ViewGroup?) {
    private var overlay: FrameLayout? = null

    /**
     * A null host compares unequal to the content id, so it is never treated as the content root.
     */
    val isContentRoot = hostView?.id == android.R.id.content

    fun getHostView(): ViewGroup? {
        ensureOverlay()
        return overlay ?: hostView
    }

    fun removeOverlay() {
        overlay?.let {
            try {
                it.removeAllViews()
                (it.parent as? ViewGroup)?.removeView(it)
            } catch (e: Throwable) {
                Logger2.e(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    e
                )
            }
        }
        overlay = null
    }

    fun ensureOverlay(): ViewGroup? {
        if (!isContentRoot) return hostView

        if (overlay == null) {
            synchronized(this) {
                if (overlay == null) {
                    // Non-null here, since isContentRoot is only true for a non-null host.
                    val host = hostView!!
                    val frameLayout = FrameLayout(host.context)
                    frameLayout.id = View.generateViewId()
                    frameLayout.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    overlay = frameLayout
                    host.addView(frameLayout)
                }
            }
        }

        return overlay
    }
}
