/*
 * Inflates the swipe banner layout and keeps its root and three child views, each found by id
 * right after inflating.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/** Views of the news notice's swipe banner (layout swipe_banner): title, picture and its link line. */
class SwipeBannerBinding(
    val root: View,
    val titleView: TextView,
    val iconView: ImageView,
    val linkView: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SwipeBannerBinding {
            // When attach is true and a parent is given, this returns the parent, and the ids are
            // then looked up under it.
            val root = inflater.inflate(R.layout.swipe_banner, parent, attach)
            // Each lookup is asserted non-null, so a layout lacking any of the three ids throws
            // here.
            return SwipeBannerBinding(
                root,
                root.findViewById<TextView>(R.id.swipeBannerTitle)!!,
                root.findViewById<ImageView>(R.id.swipeBannerIcon)!!,
                root.findViewById<TextView>(R.id.swipeBannerLink)!!
            )
        }
    }
}
