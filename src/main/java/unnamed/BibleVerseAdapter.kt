/*
 * Shows a Bible chapter as a RecyclerView list of title, verse and mark-as-read rows, picking each
 * row's layout from the record's count field (1 for the mark button, 2 for a title, any other
 * value for a verse). Tapping a verse flips its flag in selectedPositions, recolors the card and
 * fires onSelectionChanged; getSelectedItems and hasSelection read that same map. The mark row
 * takes its label from chapterRead and passes taps to onMarkRead. Click listeners reach the
 * adapter through a weak reference that is set during each bind, so a row must be bound before its
 * clicks can do anything.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.forEach
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import java.lang.ref.WeakReference

/**
 * Row view types compared against the value from getItemViewType; any other value falls back to a
 * verse row.
 */
private const val DYNAMIC_TYPE_MARK_BUTTON = 1
private const val DYNAMIC_TYPE_TITLE = 2

/**
 * Adapter for Bible chapter content with verse selection and mark as read.
 */
class BibleVerseAdapter : TypedListAdapter<TimedRecord>(BibleVerseAdapter.VerseDiffCallback()) {
    /**
     * Maps adapter position to a selected flag. Entries are keyed by position rather than by item,
     * and deselected rows stay in the map as false, so readers check the flag and not just the
     * key.
     */
    val selectedPositions = SparseBooleanArray()

    /**
     * Called after every verse tap, once the selection map and the card color are updated.
     */
    var onSelectionChanged: (() -> Unit)? = null
    var onMarkRead: (() -> Unit)? = null
    /**
     * Read by the mark row when it binds, to choose between the next-chapter and mark-as-read
     * labels; a change shows only after that row is rebound.
     */
    var chapterRead: Boolean = false

    /**
     * Walks the map in ascending position order, so the result is in list order; for example
     * {1:true, 3:false, 4:true} yields the items at positions 1 and 4.
     */
    fun getSelectedItems(): List<TimedRecord> {
        val result = mutableListOf<TimedRecord>()
        selectedPositions.forEach { position, isSelected ->
            if (isSelected) {
                getItem(position)?.let { result.add(it) }
            }
        }
        return result
    }

    /**
     * Returns at the first true flag; an empty map, or one holding only false entries, gives
     * false.
     */
    fun hasSelection(): Boolean {
        selectedPositions.forEach { _, isSelected ->
            if (isSelected) return true
        }
        return false
    }

    /**
     * The record's count doubles as the view type, which onCreateViewHolder matches against the
     * type constants.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as TimedRecord).count

    class VerseHolder(v: View, val context: Context) : BindingViewHolder(v) {

        /**
         * Reads the current flag before writing it, so one tap selects an unselected verse and the
         * next tap deselects it; if no adapter can be reached, the flag counts as unset and
         * nothing is stored or notified.
         */
        private val clickListener: WeakClickListener = object : WeakClickListener() {
            override fun onClick(v: View?) {
                val adapter = holderRef?.get() as BibleVerseAdapter?
                val selection = adapter?.selectedPositions
                val position = adapterPosition

                val isChecked = adapter != null && selection?.get(position) ?: false

                holderRef?.get()?.let { (it as BibleVerseAdapter).selectedPositions.put(adapterPosition, !isChecked) }

                // The new color follows the previous state: a verse that was selected turns
                // transparent, and any other verse gets the highlight.
                if (isChecked) {
                    val b = binding as GuideItemBinding?
                    b?.cardView?.setCardBackgroundColor(Color.TRANSPARENT)
                } else {
                    val b = binding as GuideItemBinding?
                    b?.cardView?.setCardBackgroundColor(ContextColors2.getColor(context, ColorRes.color_ffd35a))
                }

                // Notified last, so the callback sees the updated map through getSelectedItems or
                // hasSelection.
                holderRef?.get()?.let {
                    (it as BibleVerseAdapter).onSelectionChanged?.invoke()
                }
            }
        }

        override fun bind(item: Any, position: Int, holder: TypedListAdapter<*>) {
            bindVerse(item as TimedRecord, position, holder)
        }

        fun bindVerse(
            item: TimedRecord,
            position: Int,
            holder: (TypedListAdapter<*>)
        ) {
            val b = binding as GuideItemBinding?
            if (b != null) {
                // Shows kind plus one, so a kind of 0 is shown as 1.
                b.textView.text = (item.kind + 1).toString()
                b.bottomBinding.text = TextFormatter.format(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + item.label)

                // Recolors on every bind because holders are recycled; without the else branch a
                // reused holder could keep another verse's highlight.
                val h = holder as? BibleVerseAdapter
                if (h != null && h.selectedPositions.get(position)) {
                    b.cardView.setCardBackgroundColor(ContextColors2.getColor(context, ColorRes.color_ffd35a))
                } else {
                    b.cardView.setCardBackgroundColor(Color.TRANSPARENT)
                }

                // A null extra gives 0, which as a color int is fully transparent.
                b.bottomBinding.setBackgroundColor(item.extra?.count ?: 0)

                // Colors and sizes come from the shared panel state at bind time, so a theme or
                // font change appears only after the rows are rebound.
                b.textView.setTextColor(FontSettingsPanel.currentTheme.textColor)
                b.bottomBinding.setTextColor(FontSettingsPanel.currentTheme.textColor)

                b.textView.textSize = FontSettingsPanel.currentFontSize.verseTextSize
                b.bottomBinding.textSize = FontSettingsPanel.currentFontSize.verseTextSize

                b.root.tag = item

                // Points this holder's single listener at the adapter doing the bind; the cast
                // throws if a different adapter type binds the holder.
                clickListener.setAdapter(holder as BibleVerseAdapter)
                b.root.setOnClickListener(clickListener)
            }
        }
    }

    class TitleHolder(v: View) : BindingViewHolder(v) {
        override fun bind(item: Any, position: Int, holder: TypedListAdapter<*>) {
            bindTitle(item as TimedRecord, position, holder)
        }

        fun bindTitle(
            item: TimedRecord,
            position: Int,
            holder: (TypedListAdapter<*>)
        ) {
            val b = binding as BibleTitleBinding?
            if (b != null) {
                // The title is the payload name followed by flags plus one; for example, flags 2
                // gives "Name 3".
                b.textView.text = item.payload.payload.name + " " + (item.payload.flags + 1)
                b.textView.setTextColor(FontSettingsPanel.currentTheme.textColor)
                b.textView.textSize = FontSettingsPanel.currentFontSize.titleTextSize
            }
        }
    }

    class VerseMarkHolder(v: View) : BindingViewHolder(v) {

        /**
         * Created once per holder and pointed at the current adapter again on each bind.
         */
        private val markListener = MarkReadClickListener()

        override fun bind(item: Any, position: Int, holder: TypedListAdapter<*>) {
            bindMarkRow(item as TimedRecord, position, holder)
        }

        fun bindMarkRow(
            item: TimedRecord,
            position: Int,
            holder: (TypedListAdapter<*>)
        ) {
            val b = binding as MarkAsReadItemBinding?
            if (b != null) {
                val chapterRead = (holder as BibleVerseAdapter).chapterRead
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + chapterRead
                )

                b.textView.text = if (chapterRead) {
                    AppContext.getString(StringResourceIds.tb_read_the_next_chapter)
                } else {
                    AppContext.getString(StringResourceIds.tb_mark_as_read)
                }

                markListener.setAdapter(holder)
                b.textView.setOnClickListener(markListener)
            }
        }
    }

    companion object {}

    /**
     * Holds the adapter only weakly; once the adapter is collected, get() returns null and the
     * subclasses' click handlers do nothing.
     */
    abstract class WeakClickListener : View.OnClickListener {
        var holderRef: WeakReference<TypedListAdapter<*>>? = null

        fun setAdapter(holder: TypedListAdapter<*>) {
            this.holderRef = WeakReference(holder)
        }
    }

    class MarkReadClickListener : WeakClickListener() {
        override fun onClick(v: View?) {
            // Tracks the tap before notifying, so the event is recorded even when no adapter or
            // onMarkRead callback can be reached.
            DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf<String, String>())
            holderRef?.get()?.let { (it as BibleVerseAdapter).onMarkRead?.invoke() }
        }
    }

    /**
     * Inflates the layout that matches the view type from getItemViewType; only verse holders get
     * the parent's context, which they need for the highlight color.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            DYNAMIC_TYPE_MARK_BUTTON -> {
                val view = DataBindingUtil.inflate<BindingBase>(
                    LayoutInflater.from(parent.context), LayoutResources.item_bible_mark_as_read, parent, false
                ).root
                VerseMarkHolder(view)
            }

            DYNAMIC_TYPE_TITLE -> {
                val view = DataBindingUtil.inflate<BindingBase>(
                    LayoutInflater.from(parent.context), LayoutResources.item_bible_title, parent, false
                ).root
                TitleHolder(view)
            }

            else -> {
                val view = DataBindingUtil.inflate<BindingBase>(
                    LayoutInflater.from(parent.context), LayoutResources.item_bible_verse, parent, false
                ).root
                VerseHolder(view, parent.context)
            }
        }
    }

    /**
     * Diff callback for TimedRecords in the adapter.
     */
    class VerseDiffCallback : DiffUtil.ItemCallback<TimedRecord>() {
        /**
         * Both checks use equality, so an edited record counts as a different item and DiffUtil
         * reports a removal plus an insertion rather than a change.
         */
        override fun areItemsTheSame(old: TimedRecord, new: TimedRecord): Boolean {
            return old == new
        }

        override fun areContentsTheSame(old: TimedRecord, new: TimedRecord): Boolean {
            return old == new
        }
    }

}
