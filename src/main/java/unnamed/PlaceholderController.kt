package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The placeholder a list page shows while its feed loads, when it comes back empty, or when it fails.
 * A state set before [attach] is shown once the page's root is attached.
 */
class PlaceholderController {
    private var view: TextView? = null
    private var text = 0

    fun attach(root: ViewGroup) {
        val placeholder = TextView(root.context).apply {
            id = R.id.placeholderView
            textSize = 16f
            setTextColor(0xFF555555.toInt())
        }
        root.addView(placeholder, ConstraintLayout.LayoutParams(-2, -2).apply {
            startToStart = 0; endToEnd = 0; topToTop = 0; bottomToBottom = 0
        })
        view = placeholder
        show(text)
    }

    fun showLoading() = show(R.string.content_loading)

    fun showEmpty() = show(R.string.content_empty)

    fun showError() = show(R.string.content_error)

    private fun show(text: Int) {
        this.text = text
        view?.apply {
            if (text == 0) visibility = View.GONE else { setText(text); visibility = View.VISIBLE }
        }
    }
}
