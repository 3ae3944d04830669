/*
 * ListAdapter diffs each submitted list through SameItem; getItemViewType marks AdContainer.Loader
 * items as type 2 and everything else as type 1, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder casts the holder back by the item's class. The item's class and its holder
 * must agree, or the cast in onBindViewHolder fails.
 */
package com.ui.feed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ads.banner.AdContainer
import com.quararo.holder.ContainerHolder
import unnamed.CheckoutItem
import unnamed.ImageLoader2

/** The wallpaper feed: a cell with the image of each wallpaper (view type 1), a full row for each ad slot (view type 2). */
class FeedAdapter(val source: String) : ListAdapter<Any, FeedAdapter.ItemHolder>(SameItem) {

    open class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ImageItemHolder(private val image: ImageView) : ItemHolder(image) {
        fun bind(item: CheckoutItem) {
            ImageLoader2.with(image).load(item.path).into(image)
        }

        companion object {
            /** Corner radius, in pixels, of a wallpaper's preview (the apply dialog rounds its previews by it). */
            const val imageSize = 16
        }
    }

    override fun getItemViewType(position: Int): Int = if (getItem(position) is AdContainer.Loader) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        if (viewType == 2) return ContainerHolder.create(parent.context, parent)
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // Cells fill the width and stand 240 dp tall: at a density of 2.0 that is 480 pixels,
        // truncated by toInt.
        image.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (240 * parent.resources.displayMetrics.density).toInt()
        )
        return ImageItemHolder(image)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Items of any other class get type 1 but are left unbound, keeping whatever the recycled
        // holder last showed.
        when (val item = getItem(position)) {
            is AdContainer.Loader -> (holder as ContainerHolder).bind(position, item)
            is AdContainer.ResultHolder -> (holder as ImageItemHolder).bind(item.payload)
        }
    }

    private object SameItem : DiffUtil.ItemCallback<Any>() {
        /**
         * Matches by identity only, so an equal but newly built item counts as a removal and an
         * insertion.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
