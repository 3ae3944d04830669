package unnamed

import android.content.Intent
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.bible.BibleChooseBookActivity
import com.app.database.DatabaseComponent
import com.app.ui.ShareVersesActivity
import com.w.store.RecordStoreGateway
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BibleScreensTest {
    private val book = BookItem(1L, "Genesis", null, "")
    private val chapter = RecordPayload(2L, 1L, 1, 0, book)
    private val verse = TimedRecord(10L, 2L, 0, "In the beginning", chapter)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Drops the open record store, as a restart does; the next use opens this app's file again. */
    private fun restartStore() =
        DatabaseComponent::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)

    /** Runs [block] and returns what the main thread's coroutines threw uncaught meanwhile (a crash on a device). */
    private fun caughtOnMain(block: () -> Unit): List<Throwable> {
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        val errors = mutableListOf<Throwable>()
        thread.setUncaughtExceptionHandler { _, e -> errors += e }
        try { block() } finally { thread.uncaughtExceptionHandler = before }
        return errors
    }

    private fun settle() = repeat(25) { Thread.sleep(20); idle() }

    private fun host(): Pair<BibleChooseBookActivity, ConstraintLayout> {
        val activity = Robolectric.buildActivity(BibleChooseBookActivity::class.java).setup().get()
        val parent = ConstraintLayout(activity)
        activity.addContentView(parent, ConstraintLayout.LayoutParams(-1, -1))
        return activity to parent
    }

    /** The book chooser opens with its title; the Bible text can't be read here, so its list stays empty. */
    @Test
    fun chooseBookOpensWithItsTitleAndAnEmptyListWhenTheBibleCannotBeRead() {
        val (activity, _) = host()
        idle()
        val binding = activity.binding as ChooseBookBinding
        assertEquals(activity.getString(StringResourceIds.tb_choose_a_book),
            binding.titleBar.findViewById<TextView>(ViewIds5.titleText)!!.text.toString())
        assertEquals(0, binding.recyclerView.adapter!!.itemCount)
    }

    /** After the order is flipped, tapping a book's row expands that book, not the one first shown there. */
    @Test
    fun tappingABookAfterSortingExpandsThatBook() {
        val (activity, _) = host()
        val books = listOf("Ruth", "Job", "Acts").mapIndexed { i, name -> BookItem(i + 1L, name, null, "").apply { chapters = emptyList() } }
        activity.bookAdapter.submitList(books)
        idle()
        activity.bookAdapter.toggleSort()
        repeat(100) { if (activity.bookAdapter.currentList[0].name != "Acts") { Thread.sleep(10); idle() } }
        val list = (activity.binding as ChooseBookBinding).recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ViewIds5.bookNameView)!!
        assertEquals("Acts", row.text.toString())
        row.performClick()
        assertEquals(3L, activity.bookAdapter.selectedId)
        assertTrue(books[2].expanded)
    }

    /** A chapter page that its screen makes again after a restart still reads its own chapter. */
    @Test
    fun aChapterPageKeepsItsChapterWhenItsScreenIsMadeAgain() {
        val controller = Robolectric.buildActivity(BibleChooseBookActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, BibleChapterFragment.create(3, 0), "page").commitNow()
        controller.recreate()
        assertEquals(3L, (controller.get().supportFragmentManager.findFragmentByTag("page") as BibleChapterFragment).chapterId)
    }

    /** The share screen shows the verses it is handed on its card; without them it closes. */
    @Test
    fun shareScreenShowsItsVersesAndClosesWithoutThem() {
        val data = NoteShareData("Genesis 2", "In the beginning", "Genesis 2:1")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShareVersesActivity::class.java)
            .putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), data)
        val shown = Robolectric.buildActivity(ShareVersesActivity::class.java, intent).setup().get()
        assertEquals("Genesis 2", shown.findViewById<TextView>(ViewIds5.bibleBookView)!!.text.toString())
        assertEquals("In the beginning", shown.findViewById<TextView>(ViewIds5.bibleDescView)!!.text.toString())
        assertEquals("Genesis 2:1", shown.findViewById<TextView>(ViewIds5.referenceView)!!.text.toString())
        assertTrue(Robolectric.buildActivity(ShareVersesActivity::class.java).setup().get().isFinishing)
    }

    /** Moving the font seek bar's step changes the size the verse list draws its text at. */
    @Test
    fun fontSettingChangesTheVerseTextSize() {
        val (activity, parent) = host()
        FontSettingsPanel.currentFontSize = FontSize.Default
        val panel = FontSettingsPanel(parent)
        var changed = 0
        panel.onFontSizeChangedListener = { changed++ }
        val adapter = BibleVerseAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        parent.addView(list, ConstraintLayout.LayoutParams(-1, -1))
        adapter.submitList(listOf(verse))
        idle()
        fun verseSize(): Float {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val b = (list.findViewHolderForAdapterPosition(0) as BindingViewHolder).binding as GuideItemBinding
            assertEquals("In the beginning", b.bottomBinding.text.toString())
            return b.bottomBinding.textSize
        }
        val sp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, activity.resources.displayMetrics) }
        assertEquals(sp(FontSize.Default.verseTextSize), verseSize(), 0.5f)

        panel.applyFontSize(FontSize.Largest.scale)
        panel.applyFontSize(FontSize.Largest.scale)
        assertEquals(1, changed)
        adapter.notifyDataSetChanged()
        assertEquals(sp(FontSize.Largest.verseTextSize), verseSize(), 0.5f)
    }

    /**
     * A colour chosen on the verse panel is saved for that verse and read back by a new store after a restart.
     * (The verse carries its highlight record: a verse without one first reads its texts from the Bible database,
     * whose hidden queries fail here.)
     */
    @Test
    fun versePanelHighlightIsSavedAndKeptAfterRestart() {
        restartStore()
        val (activity, parent) = host()
        val panel = VerseOperatePanel(parent, activity)
        panel.showVerses(listOf(verse.copy(extra = ProgressRecord(0L, chapter.primaryId, verse.startTime, 0, "", "", ""))))
        assertTrue(VerseOperatePanel.isPanelShowing())
        parent.findViewById<View>(ViewIds5.color1View)!!.performClick()
        val color = ContextCompat.getColor(activity, ColorRes.color_fdeb92)
        var saved = emptyList<ProgressRecord>()
        for (i in 0 until 100) {
            idle()
            saved = runBlocking { RecordStoreGateway.INSTANCE.observeEntry(chapter.primaryId).first() }
            if (saved.isNotEmpty()) break
            Thread.sleep(30)
        }
        assertEquals(listOf(verse.startTime to color), saved.map { it.endTime to it.count })
        assertTrue(!VerseOperatePanel.isPanelShowing())

        restartStore()
        val reread = runBlocking { RecordStoreGateway.INSTANCE.observeEntry(chapter.primaryId).first() }
        assertEquals(listOf(verse.startTime to color), reread.map { it.endTime to it.count })
    }

    private fun openPlayer(): View {
        val (activity, _) = host()
        val dialog = PlayerControllerDialog().apply { setCallback(chapter) }
        dialog.show(activity.supportFragmentManager, "player")
        idle()
        return dialog.requireView()
    }

    /** The player dialog names the chapter, moves on to the next verse and opens its voice panel. */
    @Test
    fun playerDialogShowsTheChapterAndMovesOn() {
        val root = openPlayer()
        MediaPlaybackController.onVersesLoaded(chapter, listOf(verse, verse.copy(startTime = 11L, kind = 1, label = "And the earth")))
        assertEquals("Genesis 2", root.findViewById<TextView>(ViewIds5.titleView)!!.text.toString())
        root.findViewById<View>(ViewIds5.playNextView)!!.performClick()
        assertEquals(1L, MediaPlaybackController.getPlayerState().position)

        root.findViewById<View>(ViewIds5.reciterView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(View.VISIBLE, root.findViewById<View>(ViewIds5.reciterController)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(ViewIds5.mainController)!!.visibility)
    }

    /** Opening the sleep-timer panel shows it in place of the player panel and leaves the timer as it was. */
    @Test
    fun theTimerPanelOpensWithoutChoosingATimer() {
        val root = openPlayer()
        root.findViewById<View>(ViewIds5.timeView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(View.VISIBLE, root.findViewById<View>(ViewIds5.timeController)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(ViewIds5.mainController)!!.visibility)
    }

    /** The Bible's pages come from its book count; when the Bible can't be read the pager stays empty. */
    @Test
    fun biblePagesStayEmptyWhenTheBibleCannotBeRead() {
        val (activity, parent) = host()
        parent.id = View.generateViewId()
        val pages = BiblePageFragment()
        activity.supportFragmentManager.beginTransaction().add(parent.id, pages).commitNow()
        // the book count is read off the main thread: wait for its answer
        val deadline = System.currentTimeMillis() + 5_000
        while (pages.requireBinding().viewPager.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertEquals(0, pages.requireBinding().viewPager.adapter!!.itemCount)
    }

    /** The Bible tab's view made again (its screen off and back) keeps one reader page; the page's book count, read while no view stands, is let pass. */
    @Test
    fun theBibleTabKeepsOneReaderPageWhenItsViewIsMadeAgain() {
        val (activity, parent) = host()
        parent.id = View.generateViewId()
        val tab = BibleMainFragment()
        val fm = activity.supportFragmentManager
        val errors = caughtOnMain {
            fm.beginTransaction().add(parent.id, tab).commitNow()
            fm.beginTransaction().detach(tab).commitNow()
            settle()
            fm.beginTransaction().attach(tab).commitNow()
            settle()
        }
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(1, tab.childFragmentManager.fragments.count { it is BiblePageFragment })
    }

    /** A chapter page whose view is gone (its screen behind another) lets a new highlight of its chapter pass. */
    @Test
    fun aChapterPageWithoutItsViewLetsANewHighlightPass() {
        restartStore()
        val (activity, parent) = host()
        parent.id = View.generateViewId()
        val page = BibleChapterFragment.create(chapter.primaryId.toInt(), 0)
        val fm = activity.supportFragmentManager
        val errors = caughtOnMain {
            fm.beginTransaction().add(parent.id, page).commitNow()
            settle()
            fm.beginTransaction().detach(page).commitNow()
            RecordStoreGateway.INSTANCE.sortRecords(listOf(ProgressRecord(0L, chapter.primaryId, verse.startTime, 1, "", "", "")))
            settle()
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    /** A chapter's verse list shows its heading, each verse with its number, and the mark-as-read row. */
    @Test
    fun chapterListShowsHeadingVersesAndMarkRow() {
        val (activity, parent) = host()
        val list = com.app.ui.VerseListView(activity)
        parent.addView(list, ConstraintLayout.LayoutParams(-1, -1))
        list.setVerses(listOf(verse, verse.copy(startTime = 11L, kind = 1, label = "And the earth")))
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val texts = (0 until list.versesAdapter.itemCount).map { p ->
            val b = (list.findViewHolderForAdapterPosition(p) as BindingViewHolder).binding
            when (b) {
                is BibleTitleBinding -> b.textView.text.toString()
                is GuideItemBinding -> b.textView.text.toString() + " " + b.bottomBinding.text
                is MarkAsReadItemBinding -> b.textView.text.toString()
                else -> b.toString()
            }
        }
        assertEquals(listOf("Genesis 2", "1 In the beginning", "2 And the earth", activity.getString(StringResourceIds.tb_mark_as_read)), texts)
        assertEquals(2L, list.chapterId)
    }
}
