package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

/** The content page (layout fragment_content): a header over the space the feed's list fills. */
class ContentBinding(val root: ConstraintLayout, val headerView: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ContentBinding {
            val root = inflater.inflate(R.layout.fragment_content, parent, attach) as ConstraintLayout
            return ContentBinding(root, root.findViewById<View>(R.id.headerView)!!)
        }
    }
}
