/*
 * Shows a bottom panel for a selection of verse records, added to the given parent view. It slides
 * up with a title built from the records and offers copy, share, close and seven color swatches. A
 * swatch writes its color value onto every selected record and stores the records. showVerses
 * stores the list and renders the title plus removable chips for colors the records already carry.
 * hidePanel slides the panel down and, 200 ms later, hides it and drops the list. Color work runs
 * in the owner's lifecycle scope, and a companion flag records whether a panel is showing.
 */
package unnamed

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.w.store.RecordStoreGateway
import com.nex3z.flowlayout.FlowLayout
import com.app.ui.ShareVersesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerseOperatePanel(
    private val parentView: View,
    private val scopeProvider: LifecycleOwner
) {

    /**
     * Inflated without attaching, so that init can add it to the parent with its own constraint
     * layout params; the parent must be a ViewGroup or the cast throws.
     */
    private val panel: View = LayoutInflater.from(parentView.context)
        .inflate(LayoutResources.view_bible_bottom_operate_verse, parentView as ViewGroup, false)

    private val titleView: TextView = panel.findViewById(ViewIds5.bgTitleView)!!
    private val colorLayout: FlowLayout = panel.findViewById(ViewIds5.colorLayout)!!
    private val color1View: ImageView = panel.findViewById(ViewIds5.color1View)!!
    private val color2View: ImageView = panel.findViewById(ViewIds5.color2View)!!
    private val color3View: ImageView = panel.findViewById(ViewIds5.color3View)!!
    private val color4View: ImageView = panel.findViewById(ViewIds5.color4View)!!
    private val color5View: ImageView = panel.findViewById(ViewIds5.color5View)!!
    private val color6View: ImageView = panel.findViewById(ViewIds5.color6View)!!
    private val color7View: ImageView = panel.findViewById(ViewIds5.color7View)!!
    private val copyView: TextView = panel.findViewById(ViewIds5.copyView)!!
    private val shareView: TextView = panel.findViewById(ViewIds5.shareView)!!
    private val closeView: TextView = panel.findViewById(ViewIds5.closeView)!!

    /**
     * Maps a color int to the drawable used for its chip. SparseIntArray.get returns 0 for a color
     * that was never put here.
     */
    private val colorBackgrounds = SparseIntArray()
    /**
     * Holds the records being acted on; null until showVerses and again after hideRunnable runs.
     * Every action reads it at call time.
     */
    private var verses: List<TimedRecord>? = null
    /**
     * A pool of seven chip views, filled by initDeleteIcons once the panel has been laid out.
     * renderVerses indexes into it by position in its color list, so it relies on the pool already
     * being filled.
     */
    private val deleteIcons = mutableListOf<ImageView>()
    private var onDismiss: (() -> Unit)? = null
    /**
     * Posted 200 ms after the hide animation starts, matching its duration. showVerses cancels it,
     * so a quick re-show keeps the new list.
     */
    private val hideRunnable = Runnable {
        panel.visibility = View.GONE
        clearVerses()
    }
    /**
     * 34 dp square params shared by all chips; built on first use, after the view context is
     * available.
     */
    private val deleteParams by lazy {
        val size = dpToPx(34f)
        LinearLayout.LayoutParams(size, size)
    }

    /**
     * Used for chips rather than the fixed swatches; the tag holds the chip's color int, set in
     * bindColorView.
     */
    private val colorClickListener = View.OnClickListener { view ->
        if (view != null) {
            onColorViewClick(view, view.tag as Int)
        }
    }


    init {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Negative 1 dp margins on start, end and bottom push the panel 1 dp past those parent
            // edges.
            marginStart = -dpToPx(1f)
            marginEnd = marginStart
            bottomMargin = marginStart
        }
        panel.layoutParams = params
        (parentView as ViewGroup).addView(panel)
        // INVISIBLE rather than GONE keeps the panel in layout so it gets a height, which
        // showVerses needs to start the slide from below.
        panel.visibility = View.INVISIBLE

        // Deferred until after the first layout pass; until it runs the chip pool is empty.
        panel.post {
            initDeleteIcons()
        }

        // Spreads the seven swatches across the screen: width minus 270 dp, split into six gaps.
        // For example, a 1080 px screen at 3x density gives (1080 − 810) / 6 = 45 px.
        val itemPadding = (WindowUtils.getScreenWidth(parentView.context) - dpToPx(270f)) / 6
        colorLayout.setChildSpacing(itemPadding)


        val color1 = ContextCompat.getColor(parentView.context, ColorRes.color_fdeb92)
        val color2 = ContextCompat.getColor(parentView.context, ColorRes.color_9efa82)
        val color3 = ContextCompat.getColor(parentView.context, ColorRes.color_9ce5ff)
        val color4 = ContextCompat.getColor(parentView.context, ColorRes.color_f0fe8b)
        val color5 = ContextCompat.getColor(parentView.context, ColorRes.color_8bfeeb)
        val color6 = ContextCompat.getColor(parentView.context, ColorRes.color_f08bfe)
        val color7 = ContextCompat.getColor(parentView.context, ColorRes.color_fe8b8d)

        // Each swatch carries its color int as its tag; the click handlers read it back from
        // there.
        color1View.tag = color1
        color2View.tag = color2
        color3View.tag = color3
        color4View.tag = color4
        color5View.tag = color5
        color6View.tag = color6
        color7View.tag = color7

        // Only these seven colors have a chip background; any other stored color value would map
        // to 0.
        colorBackgrounds.put(color1, DrawableIds.corner_fdeb92_stroke_9e5d32)
        colorBackgrounds.put(color2, DrawableIds.corner_9efa82_stroke_222222_tr10)
        colorBackgrounds.put(color3, DrawableIds.corner_9ce5ff_stroke_222222_tr10)
        colorBackgrounds.put(color4, DrawableIds.corner_f0fe8b_stroke_222222_tr10)
        colorBackgrounds.put(color5, DrawableIds.corner_8bfeeb_stroke_222222_tr10)
        colorBackgrounds.put(color6, DrawableIds.corner_f08bfe_stroke_222222_tr10)
        colorBackgrounds.put(color7, DrawableIds.corner_fe8b8d_stroke_222222_tr10)

        color1View.setDebouncedClickListener { onColor1Click(it) }
        color2View.setDebouncedClickListener { onColor2Click(it) }
        color3View.setDebouncedClickListener { onColor3Click(it) }
        color4View.setDebouncedClickListener { onColor4Click(it) }
        color5View.setDebouncedClickListener { onColor5Click(it) }
        color6View.setDebouncedClickListener { onColor6Click(it) }
        color7View.setDebouncedClickListener { onColor7Click(it) }
        copyView.setDebouncedClickListener { onCopyClick(it) }
        shareView.setDebouncedClickListener { onShareClick(it) }
        closeView.setDebouncedClickListener { onCloseClick(it) }

        // Applies the theme current at construction time; later changes need another applyTheme
        // call.
        applyTheme(FontSettingsPanel.currentTheme)
    }

    /**
     * The second argument is the swatch's 1-based position, reported with the color event.
     */
    private fun onColor1Click(view: View) = applyColor(view.tag as Int, 1)
    private fun onColor2Click(view: View) = applyColor(view.tag as Int, 2)
    private fun onColor3Click(view: View) = applyColor(view.tag as Int, 3)
    private fun onColor4Click(view: View) = applyColor(view.tag as Int, 4)
    private fun onColor5Click(view: View) = applyColor(view.tag as Int, 5)
    private fun onColor6Click(view: View) = applyColor(view.tag as Int, 6)
    private fun onColor7Click(view: View) = applyColor(view.tag as Int, 7)

    /**
     * Reports events, copies the text, then starts hiding. copyVerses also calls onDismiss itself.
     */
    private fun onCopyClick(view: View) {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        )
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf<String, String>())
        copyVerses()
        hidePanel()
    }

    private fun onShareClick(view: View) {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        )
        shareVerses()
        hidePanel()
    }

    /**
     * Notifies the dismiss listener before hiding. The verse list is cleared later, by
     * hideRunnable.
     */
    private fun onCloseClick(view: View) {
        onDismiss?.invoke()
        hidePanel()
    }

    /**
     * Handles a click on a rendered chip, which removes that color from the selection.
     */
    private fun onColorViewClick(view: View, colorValue: Int) {
        removeColorHighlight(view, colorValue)
    }

    /**
     * Only the panel background, title and close text follow the theme; the swatches keep their
     * own look.
     */
    fun applyTheme(theme: ThemeColors) {
        panel.setBackgroundResource(theme.panelBackground)
        titleView.setTextColor(theme.titleTextColor)
        closeView.setTextColor(theme.closeTextColor)
    }

    private fun initDeleteIcons() {
        addDeleteIcons()
    }

    /**
     * Always creates exactly seven chips, one per swatch color. Calling it again would add seven
     * more to the pool.
     */
    private fun addDeleteIcons() {
        repeat(7) {
            val icon = createDeleteIcon()
            deleteIcons.add(icon)
        }
    }

    private fun createDeleteIcon(): ImageView {
        return ImageView(parentView.context).apply {
            layoutParams = deleteParams
            scaleType = ImageView.ScaleType.CENTER
            setImageResource(DrawableIds.ic_delete_color)
        }
    }

    /**
     * Detaches every pooled chip from whatever layout holds it, keeping the views for reuse. Icons
     * that are not attached are skipped by the safe cast.
     */
    private fun removeDeleteIcons() {
        deleteIcons.forEach { icon ->
            (icon.parent as? ViewGroup)?.removeView(icon)
        }
    }

    /**
     * The show event is sent only when moving from hidden to shown, not when the list is replaced
     * while the panel is open.
     */
    fun showVerses(list: List<TimedRecord>) {
        if (!panelShowing) {
            DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf<String, String>())
        }
        panelShowing = true
        verses = list
        panel.removeCallbacks(hideRunnable)
        renderVerses()
        // Starts from one panel height below only when the panel is not already visible, so an
        // open panel does not jump.
        if (panel.visibility != View.VISIBLE) {
            panel.translationY = panel.height.toFloat()
        }
        panel.visibility = View.VISIBLE
        panel.animate()
            .translationY(0f)
            .setDuration(200)
            .start()
    }

    private fun clearVerses() {
        verses = null
        removeDeleteIcons()
    }

    /**
     * Clears old chips first, then rebuilds the title and one chip per distinct nonzero color
     * found on the records. An empty or null list leaves the previous title in place.
     */
    private fun renderVerses() {
        removeDeleteIcons()
        val list = verses
        if (list == null || list.isEmpty()) return

        val colorList = mutableListOf<Int>()

        // The book name and chapter come only from the first record; the list is treated as one
        // chapter.
        val firstTd = list[0]

        val sb = StringBuilder()
        sb.append(
            firstTd.payload.payload.name
        ).append(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        ).append(firstTd.payload.flags + 1).append(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )

        // More than two consecutive verses are shown as a range
        var isContinuous = false
        // Only the first and last kind are compared. For kinds 4, 5 and 6, 6 − 4 + 1 = 3 equals
        // the size, so the title ends with 5 and 7 joined by a separator. Two records, or kinds 4
        // and 6, are listed one by one.
        if (list.size > 2 && list.last().kind - list.first().kind + 1 == list.size) {
            sb.append(list.first().kind + 1).append(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            ).append(list.last().kind + 1)
            isContinuous = true
        }
        list.forEachIndexed { index, verse ->
            if (!isContinuous) {
                if (index != 0) sb.append(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                sb.append(verse.kind + 1)
            }

            val barrage = verse.extra
            // A count of 0 means no color, so such records add no chip.
            if (barrage != null && barrage.count != 0) {
                if (!colorList.contains(barrage.count)) {
                    colorList.add(barrage.count)
                }
            }
        }
        titleView.text = sb.toString()
        // Each chip is inserted at index 0, so chips end up in reverse order of discovery and
        // always ahead of the swatches.
        colorList.forEachIndexed { index, color ->
            bindColorView(deleteIcons[index], color)
            colorLayout.addView(deleteIcons[index], 0)
        }

    }

    /**
     * The shared flag drops at once, while visibility and the list change only when hideRunnable
     * fires after the slide.
     */
    fun hidePanel() {
        panelShowing = false
        panel.animate()
            .translationY(panel.height.toFloat())
            .setDuration(200)
            .start()
        panel.removeCallbacks(hideRunnable)
        panel.postDelayed(hideRunnable, 200)
    }

    /**
     * The list is captured before switching threads, so hiding and clearing verses does not affect
     * the write. hidePanel runs right after the IO child is launched, without waiting for the
     * write to finish.
     */
    private fun applyColor(colorValue: Int, index: Int) {
        scopeProvider.lifecycleScope.launch {
            val list = verses
            launch(Dispatchers.IO) {
                delay(50)
                // Records with existing color data are updated in place. Others get a new record
                // whose three texts are read by startTime, with the three reads running in
                // parallel before the record is built.
                val updates = list?.map { verse ->
                    verse.extra?.also { it.count = colorValue } ?: run {
                        // The three texts of a new record are loaded in parallel
                        val textOne = async {
                            LibraryRepository.readPage(
                                verse.startTime,
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            )?.label.orEmpty()
                        }
                        val textTwo = async {
                            LibraryRepository.readPage(
                                verse.startTime,
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            )?.label.orEmpty()
                        }
                        val textThree = async {
                            LibraryRepository.readPage(
                                verse.startTime,
                                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                            )?.label.orEmpty()
                        }
                        ProgressRecord(
                            0L, verse.endTime, verse.startTime,
                            colorValue, textOne.await(), textTwo.await(), textThree.await()
                        )
                    }
                }
                // A null list, with nothing selected, stores an empty list.
                RecordStoreGateway.INSTANCE.sortRecords(updates ?: emptyList<ProgressRecord>())
            }
            hidePanel()
            DelegatingAdsFacade.INSTANCE.trackEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to index.toString())
            )
            DelegatingAdsFacade.INSTANCE.trackEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                mapOf(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
        }
    }

    /**
     * Only records whose color equals the chip's color are reset to 0 and stored. The chip leaves
     * the layout, but the panel stays open.
     */
    private fun removeColorHighlight(view: View, colorValue: Int) {
        scopeProvider.lifecycleScope.launch {
            val updates = mutableListOf<ProgressRecord>()
            verses?.forEach { verse ->
                val barrage = verse.extra
                if (barrage != null && barrage.count == colorValue) {
                    barrage.count = 0
                    updates.add(barrage)
                }
            }
            RecordStoreGateway.INSTANCE.sortRecords(updates)
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * Replaces any earlier tag and listener, since pooled chips are rebound on every render.
     */
    private fun bindColorView(view: ImageView, colorValue: Int) {
        val backgroundRes = colorBackgrounds.get(colorValue)
        view.setBackgroundResource(backgroundRes)
        view.tag = colorValue
        view.setOnClickListener(colorClickListener)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnDismissListener(dismiss: () -> Unit) {
        onDismiss = dismiss
    }

    /**
     * Content has one entry per record, made of the 1-based kind, a separator and the label, with
     * entries joined by a separator. The title follows the same range rule as renderVerses and is
     * shown in the copied toast.
     */
    private fun copyVerses() {
        val list = verses
        if (list.isNullOrEmpty()) return

        val contentSb = StringBuilder()
        val titleSb = StringBuilder()

        titleSb.append(list[0].payload.payload.name).append(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        ).append(list[0].payload.flags + 1).append(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )

        var isContinuous = false
        if (list.size > 2 && list.last().kind - list.first().kind + 1 == list.size) {
            titleSb.append(list.first().kind + 1).append(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            ).append(list.last().kind + 1)
            isContinuous = true
        }
        list.forEachIndexed { index, verse ->
            if (index > 0) contentSb.append(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            contentSb.append(verse.kind + 1)
                .append(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                .append(verse.label)
            if (!isContinuous) {
                if (index != 0) {
                    titleSb.append(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                }
                titleSb.append(verse.kind + 1)
            }
        }

        copyToClipboard(contentSb.toString())
        showToast(parentView.context.getString(StringResourceIds.tb_verse_copied_tip, titleSb.toString()))
        onDismiss?.invoke()
    }

    /**
     * The share title holds only the name and chapter, and the content holds only the labels. The
     * on-screen title is passed separately as the third value.
     */
    private fun shareVerses() {
        val list = verses
        if (list.isNullOrEmpty()) return

        val contentSb = StringBuilder()
        val titleSb = StringBuilder()

        titleSb.append(list[0].payload.payload.name).append(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        ).append(list[0].payload.flags + 1)
        list.forEachIndexed { index, verse ->
            if (index > 0) contentSb.append(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            contentSb.append(
                verse.label
            )
        }

        val title = titleView.text.toString()
        val titleStr = titleSb.toString()
        val contentStr = contentSb.toString()

        val shareData = NoteShareData(titleStr, contentStr, title)

        ShareVersesActivity.start(parentView.context, shareData)
    }

    /**
     * The flag is shared by every panel instance, so it reflects the last show or hide on any of
     * them.
     */
    companion object {
        private var panelShowing = false

        fun isPanelShowing() = panelShowing
    }

}
