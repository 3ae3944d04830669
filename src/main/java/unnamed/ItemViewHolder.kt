package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Shows a notice item's title; a tap opens the item. */
class ItemViewHolder(private val binding: ItemRowBinding, private val callback: ItemBannerOwner) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem) {
        binding.root.text = item.title
        binding.root.setOnClickListener { callback.openItem(item, "list") }
    }
}
