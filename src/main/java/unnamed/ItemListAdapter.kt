/*
 * RecyclerView list adapter that inflates a row binding for each new view holder, gives every
 * holder the same callback, and binds the item at each position; list diffs use the item callback
 * below.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ItemListAdapter(@JvmField val callback: ItemBannerOwner) : ListAdapter<ListItem, ItemViewHolder>(object : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Items count as the same only when wholly equal, so areContentsTheSame is reached only
        // for pairs that are already equal.
        return (oldItem == newItem)
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return (oldItem.content == newItem.content)
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val listItem = getItem(position)
        holder.bind(listItem)
    }
}
