/*
 * Shows a list of check-in items in a RecyclerView, each row an optional status image and a text
 * with an optional color. replaceItems swaps in the whole list and selectItem marks one position;
 * both redraw every row, so onBindViewHolder sets each row's selected flag from the stored index.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** The week's check-in days on the prayer result screen; the selected day is shown selected. */
class ResultAdapter : RecyclerView.Adapter<ResultAdapter.Holder>() {

    private val items = ArrayList<CheckinItem>()
    /**
     * -1 matches no position, so no row is selected until selectItem is called.
     */
    private var selected = -1

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val status: ImageView = view.findViewById<ImageView>(R.id.ivStatus)!!
        val week: TextView = view.findViewById<TextView>(R.id.tvWeek)!!
    }

    fun replaceItems(list: List<CheckinItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun selectItem(index: Int) {
        selected = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_rv_prayer_checkin_result, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Zero means no resource, so the image, and below the text color, are left as the view
        // already has them.
        if (item.image != 0) holder.status.setImageResource(item.image)
        holder.week.text = item.content
        if (item.colorRes != 0) holder.week.setTextColor(ContextCompat.getColor(holder.itemView.context, item.colorRes))
        holder.itemView.isSelected = position == selected
    }
}
