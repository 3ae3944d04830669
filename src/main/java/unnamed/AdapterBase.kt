package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over a plain list of items, each row bound by its [ViewHolderBase]. */
abstract class AdapterBase : RecyclerView.Adapter<ViewHolderBase>() {
    private val items = ArrayList<Any?>()

    @Suppress("NotifyDataSetChanged")
    fun setItems(list: List<*>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) = holder.bind(items[position], position)
}

/** A row; [getBinding] is the row's layout binding when it was inflated through data binding. */
abstract class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun getBinding(): BindingBase? = DataBindingUtil.getBinding(itemView)

    abstract fun bind(item: Any?, position: Int)
}
