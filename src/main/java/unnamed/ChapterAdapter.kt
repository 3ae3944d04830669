/*
 * Shows chapter records as numbered cells, highlights the one matching selectedChapter, and
 * reports taps through onChapterClick. Each view holder labels a cell with the record's flags
 * value plus one and picks selected or unselected colors by comparing primaryId. It then stores
 * the record in the text view's tag. The holder's single click listener reads that tag back, so a
 * tap reports the record bound most recently.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

class ChapterAdapter : TypedListAdapter<RecordPayload>(ChapterDiffCallback()) {
    /**
     * Rows are compared only by primaryId; assigning this does not rebind any row, so the
     * highlight moves only when rows are bound again.
     */
    var selectedChapter: RecordPayload? = null

    /**
     * Receives the tapped record's primaryId; while this is null, taps do nothing.
     */
    var onChapterClick: ((Long) -> Unit)? = null

    override fun getItemViewType(position: Int) = 0

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder = ChapterViewHolder(
        DataBindingUtil.inflate<BindingBase>(
            LayoutInflater.from(parent.context), LayoutResources.item_bible_choose_book_chapter, parent, false
        ).root, parent.context
    )


    class ChapterDiffCallback : DiffUtil.ItemCallback<RecordPayload>() {
        // Items count as the same only when fully equal, so any changed field makes DiffUtil treat
        // the row as removed and reinserted rather than updated.
        override fun areItemsTheSame(oldItem: RecordPayload, newItem: RecordPayload): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: RecordPayload, newItem: RecordPayload): Boolean =
            oldItem == newItem
    }

    inner class ChapterViewHolder(
        itemView: View, val context: Context
    ) : BindingViewHolder(itemView) {

        override fun bind(data: Any, position: Int, adapter: TypedListAdapter<*>) {
            bindItem(data as RecordPayload, position, adapter)
        }

        fun bindItem(chapter: RecordPayload, position: Int, adapter: TypedListAdapter<*>) {
            val dataBinding = binding as ItemBibleChooseBookChapterBinding?
            if (dataBinding != null) {
                // A flags value of 0 is shown as "1".
                dataBinding.textView.text = (chapter.flags + 1).toString()
                if (selectedChapter?.primaryId == chapter.primaryId) {
                    dataBinding.textView.setBackgroundResource(DrawableIds.corner_82431a)
                    dataBinding.textView.setTextColor(ContextCompat.getColor(context, ColorResources.color_white))
                } else {
                    dataBinding.textView.setBackgroundResource(DrawableIds.corner_fff4ed_to_fff0d6)
                    dataBinding.textView.setTextColor(ContextCompat.getColor(context, ColorRes.color_9e5d32_tr50))
                }
                dataBinding.textView.tag = chapter
                dataBinding.textView.setOnClickListener(clickListener)
            }
        }

        val clickListener: View.OnClickListener =
            View.OnClickListener { view -> onItemClick(this@ChapterAdapter, view) }

        private fun onItemClick(adapter: ChapterAdapter, view: View) {
            val data = view.tag as RecordPayload
            adapter.onChapterClick?.invoke(data.primaryId)
        }
    }
}
