/*
 * Inflates the notice banner layout and looks up its seven views by id, handing them to the
 * constructor so callers reach each view as a property.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of the notice banner (layout notice_banner). */
class BannerBinding(
    val root: ConstraintLayout,
    val tickerSwitcher: ViewSwitcher,
    val indicator: View,
    val collapsedView: View,
    val expandedView: View,
    val recyclerView: RecyclerView,
    val toggleView: ImageView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): BannerBinding {
            // With attach true, inflate returns the parent rather than the inflated view, so that
            // case needs the parent itself to be a ConstraintLayout; each !! below throws if an id
            // is absent.
            val root = inflater.inflate(R.layout.notice_banner, parent, attach) as ConstraintLayout
            return BannerBinding(
                root,
                root.findViewById<ViewSwitcher>(R.id.tickerSwitcher)!!,
                root.findViewById<View>(R.id.indicator)!!,
                root.findViewById<View>(R.id.collapsedView)!!,
                root.findViewById<View>(R.id.expandedView)!!,
                root.findViewById<RecyclerView>(R.id.recyclerView)!!,
                root.findViewById<ImageView>(R.id.toggleView)!!
            )
        }
    }
}
