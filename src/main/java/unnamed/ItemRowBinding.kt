/*
 * Wraps item_notice_row, whose root must be a TextView for the cast, so row text is set directly
 * on root. @JvmStatic lets Java call inflate as a static method.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

/** A notice row (layout item_notice_row): one text view. */
class ItemRowBinding(val root: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemRowBinding =
            ItemRowBinding(inflater.inflate(R.layout.item_notice_row, parent, attach) as TextView)
    }
}
