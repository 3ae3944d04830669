/*
 * attach adds a hidden, full-size cover to the root, holding a spinner, a message and a retry
 * button, and the show methods toggle the cover and those three views. Before attach, or if the
 * root is not a ViewGroup, the fields stay null and every show call does nothing. Retry clicks run
 * the listeners in the order that observe or setOnRetryListener added them.
 */
package com.ui.feed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import unnamed.R

/** Loading / empty / error cover over a feed screen's root; its retry button calls the retry listeners. */
class StateHolder {
    private var cover: LinearLayout? = null
    private var progress: ProgressBar? = null
    private var message: TextView? = null
    private var retry: Button? = null
    private val listeners = mutableListOf<(StateHolder) -> Unit>()

    fun attach(root: View) {
        val group = root as? ViewGroup ?: return
        val context = root.context
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // A clickable cover takes the taps meant for the content beneath it.
            isClickable = true
            visibility = View.GONE
        }
        progress = ProgressBar(context).also { box.addView(it) }
        message = TextView(context).apply { setText(R.string.wall_empty) }.also { box.addView(it) }
        retry = Button(context).apply {
            setText(R.string.wall_retry)
            // Iterates a copy, so a listener that adds another listener during the click does not
            // break the loop.
            setOnClickListener { listeners.toList().forEach { it(this@StateHolder) } }
        }.also { box.addView(it) }
        group.addView(box, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        cover = box
    }

    fun setOnRetryListener(listener: () -> Unit) = observe { listener() }

    fun observe(listener: (StateHolder) -> Unit) {
        listeners += listener
    }

    fun showLoading() = show(progress = true, text = false, button = false)

    fun showEmpty() = show(progress = false, text = true, button = false)

    fun showError() = show(progress = false, text = true, button = true)

    /**
     * Only the cover is hidden, and its views keep their last visibilities.
     */
    fun showContent() {
        cover?.visibility = View.GONE
    }

    private fun show(progress: Boolean, text: Boolean, button: Boolean) {
        cover?.visibility = View.VISIBLE
        this.progress?.visibility = if (progress) View.VISIBLE else View.GONE
        message?.visibility = if (text) View.VISIBLE else View.GONE
        retry?.visibility = if (button) View.VISIBLE else View.GONE
    }
}
