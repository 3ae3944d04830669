/*
 * Shows a list of books in which tapping a book's name expands or collapses it, and an expanded
 * book that has chapters shows an eight-column chapter grid under its name. Expanding one book
 * collapses the book that was selected before it. A book with no chapters is passed to onItemClick
 * rather than toggling its views. toggleSort flips the name order, resubmits the list and then
 * reports the selected book's new index through callbacks. All chapter grids share one recycled
 * view pool.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 章节选择用的书籍列表适配器，支持展开查看章节。
 */
class ChooseBookAdapter : TypedListAdapter<BookItem>(BookDiffCallback()) {

    /**
     * Id of the expanded book, or null when none is expanded; toggleExpanded sets it to the
     * toggled book's id or clears it.
     */
    var selectedId: Long? = null
    /**
     * Its secondaryId is matched against each book id to pick the name colour, and each holder's
     * chapter adapter receives it once, when the holder is built.
     */
    var selectedBook: RecordPayload? = null
    var onItemClick: ((Int, BookItem) -> Unit)? = null
    /**
     * Copied into each chapter adapter when its holder is built, so later assignments do not reach
     * holders that already exist.
     */
    var chapterListener: ((Long) -> Unit)? = null
    /**
     * Starts false, so the first toggleSort sorts ascending.
     */
    var ascending = false
        private set
    var onListUpdated: (() -> Unit)? = null
    var onPositionChanged: ((Int) -> Unit)? = null
    var onListReady: (() -> Unit)? = null
    var onBookClick: ((Int) -> Unit)? = null
    var onSortChanged: ((Boolean) -> Unit)? = null

    /**
     * Every row uses the single view type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    companion object {

        /**
         * Holds up to 60 recycled views of type 0 and is shared by every chapter grid, so
         * expanding another book can reuse chapter cells.
         */
        private val pool = LazyFactory.create {
            RecyclerView.RecycledViewPool().apply {
                setMaxRecycledViews(0, 60)
            }
        }

        val sharedPool: RecyclerView.RecycledViewPool
            get() = pool.value

        private fun submitSortedList(
            list: List<BookItem>,
            adapter: ChooseBookAdapter,
            selectedIdAtSortTime: Long?
        ) {
            // The selected id is captured before sorting. Example: five books with distinct names,
            // the selected one at index 0 in descending order, ends at index 4 after an ascending
            // sort, and row 4 is rebound.
            adapter.submitList(list) {
                if (selectedIdAtSortTime != null) {
                    val newPos = list.indexOfFirst { it.id == selectedIdAtSortTime }
                    if (newPos != -1) {
                        adapter.notifyItemChanged(newPos)
                        adapter.onPositionChanged?.invoke(newPos)
                    }
                    // Without a ready callback, fall back to the plain update callback
                    adapter.onListReady?.invoke() ?: adapter.onListUpdated?.invoke()
                } else {
                    adapter.onListUpdated?.invoke()
                }
            }
        }

        private fun getBookAt(adapter: ChooseBookAdapter, position: Int): BookItem? {
            return adapter.getItem(position)
        }

        private fun toggleExpanded(
            adapter: ChooseBookAdapter,
            position: Int,
            binding: ChooseBookItemBinding?
        ) {
            val book = getBookAt(adapter, position) ?: return
            book.expanded = !book.expanded
            // Collapse the previously selected book only if it differs from this one, because
            // tapping the same book again just flips its own flag.
            if (adapter.selectedId != null && book.id != adapter.selectedId) {
                val prevPos = adapter.currentList.indexOfFirst { it.id == adapter.selectedId }
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), prevPos.toString())
                if (prevPos != -1) {
                    adapter.currentList[prevPos].expanded = false
                    adapter.notifyItemChanged(prevPos)
                }
            }
            // selectedId is non-null exactly when the tapped book ended up expanded.
            adapter.selectedId = if (book.expanded) book.id else null
            // With no chapters the row's views are left alone, and bindBook keeps the grid hidden
            // for such books.
            if (book.chapters == null) {
                adapter.onItemClick?.invoke(position, book)
            } else if (binding != null) {
                val isCurrentSelected = book.id == adapter.selectedId
                binding.bar.visibility = if (isCurrentSelected) View.VISIBLE else View.GONE
                binding.chaptersRvView.visibility = if (isCurrentSelected) View.VISIBLE else View.GONE
            }
            // Fires only when a book was expanded, not when it was collapsed.
            if (adapter.selectedId != null) {
                adapter.onBookClick?.invoke(position)
            }
        }

        /**
         * Both checks use equals, so DiffUtil treats a changed item as a different item.
         */
        private class BookDiffCallback : DiffUtil.ItemCallback<BookItem>() {

            override fun areItemsTheSame(oldItem: BookItem, newItem: BookItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: BookItem, newItem: BookItem): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * Splits the horizontal spacing between columns. Example: 8 columns, spacing 16, no edge:
         * column 0 gets left 0 and right 14, and column 1 gets left 2, so adjacent cells are 16
         * apart.
         */
        private class GridSpacingDecoration(
            private val spanCount: Int,
            private val spacing: Int,
            private val edgeSpacing: Int,
            private val includeEdge: Boolean
        ) : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val column = position % spanCount

                if (includeEdge) {
                    outRect.left = spacing - column * spacing / spanCount
                    outRect.right = (column + 1) * spacing / spanCount
                } else {
                    outRect.left = column * spacing / spanCount
                    outRect.right = spacing - (column + 1) * spacing / spanCount
                }

                // The top offset applies only to the first row and only with edges, while the
                // bottom offset is always edgeSpacing. With the 0 and false used here, both are
                // zero.
                if (position < spanCount && includeEdge) {
                    outRect.top = edgeSpacing
                }
                outRect.bottom = edgeSpacing
            }
        }
    }

    /**
     * Each holder owns its own chapter adapter and grid configuration.
     */
    inner class ChooseBookViewHolder(view: View, private val context: Context) : BindingViewHolder(view) {

        private val chapterAdapter = ChapterAdapter().apply {
            selectedChapter = this@ChooseBookAdapter.selectedBook
            onChapterClick = this@ChooseBookAdapter.chapterListener
        }

        /**
         * The position is read at click time, so the holder still acts on the correct row after it
         * moves, and clicks are ignored while the holder has no adapter position.
         */
        private val clickListener = View.OnClickListener { v ->
            val position = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@OnClickListener
            toggleExpanded(this@ChooseBookAdapter, position, binding as? ChooseBookItemBinding)
        }

        init {
            (binding as? ChooseBookItemBinding)?.chaptersRvView?.setRecycledViewPool(sharedPool)
            (binding as? ChooseBookItemBinding)?.chaptersRvView?.layoutManager = GridLayoutManager(context, 8)

            val screenWidth = WindowUtils.getScreenWidth(context)
            // Subtracts 224dp and splits the rest over the 7 gaps between 8 columns. Example:
            // 1080px at 3x density gives (1080 − 672) / 7 = 58px. Widths of 0 or less fall back to
            // 20dp.
            val spacing = if (screenWidth > 0) {
                (screenWidth - AppContext.dpToPx(224f)) / 7
            } else {
                AppContext.dpToPx(20f)
            }

            (binding as? ChooseBookItemBinding)?.chaptersRvView?.addItemDecoration(
                GridSpacingDecoration(8, spacing, 0, false)
            )
            (binding as? ChooseBookItemBinding)?.chaptersRvView?.adapter = chapterAdapter
        }

        fun bindBook(item: BookItem, position: Int, adapter: TypedListAdapter<*>) {
            (binding as? ChooseBookItemBinding)?.apply {
                bookNameView.text = item.name

                // The name is highlighted only when this book's id matches the selected book's
                // secondaryId.
                val colorRes = selectedBook?.takeIf { item.id == it.secondaryId }
                    ?.let { ColorRes.color_9e5d32 }
                    ?: ColorRes.color_222222_tr50
                bookNameView.setTextColor(ContextColors2.getColor(context, colorRes))

                val sel = selectedId
                // The grid shows only when chapters are loaded and this book is the selected one.
                if (item.chapters != null && sel != null && item.id == sel) {
                    bar.visibility = View.VISIBLE
                    chaptersRvView.visibility = View.VISIBLE
                } else {
                    bar.visibility = View.GONE
                    chaptersRvView.visibility = View.GONE
                }

                chapterAdapter.submitList(item.chapters)
                bookNameView.tag = position
                bookNameView.setOnClickListener(clickListener)
            }
        }

        override fun bind(item: Any, position: Int, adapter: TypedListAdapter<*>) {
            bindBook(item as BookItem, position, adapter)
        }
    }

    /**
     * onSortChanged receives the new direction before the list is sorted and resubmitted.
     */
    fun toggleSort() {
        ascending = !ascending
        onSortChanged?.invoke(ascending)
        val selectedAtSort = selectedId
        val sorted = if (ascending) {
            currentList.sortedWith(TitleAscComparator())
        } else {
            currentList.sortedWith(TitleDescComparator())
        }
        ChooseBookAdapter.submitSortedList(sorted, this, selectedAtSort)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseBookViewHolder {
        // Inflates the row through data binding and gives only its root view to the holder.
        val view = DataBindingUtil.inflate<BindingBase>(
            LayoutInflater.from(parent.context), LayoutResources.item_bible_choose_book, parent, false
        ).root
        return ChooseBookViewHolder(view, parent.context)
    }
}
