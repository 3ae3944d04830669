/*
 * Lists a chapter's verses through BibleVerseAdapter, and every instance shares one recycled view
 * pool. setVerses surrounds the verses with two extra rows and, on its first call, wires the
 * adapter's selection and mark-read callbacks. Selection changes are posted to BibleStateSource.
 * Mark-read shows an interstitial on the top activity, then saves a RecordEntry, refreshes the
 * last row and opens ChapterReaderActivity. applyHighlights attaches ProgressRecord data to the
 * verse rows whose start time matches.
 */
package com.app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ActivityTracker
import unnamed.showInterstitial
import unnamed.BibleStateSource
import unnamed.BibleVerseAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import unnamed.RecordEntry
import unnamed.Logger2
import unnamed.ProgressRecord
import unnamed.SpacingItemDecoration
import unnamed.TimedRecord
import unnamed.XorCipher
import com.reader.ChapterReaderActivity
import com.w.store.RecordStoreGateway

class VerseListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    val versesAdapter = BibleVerseAdapter()
    /**
     * Copied from the first verse's endTime in setVerses and stays 0 until then. It becomes the id
     * of the saved RecordEntry.
     */
    var chapterId: Long = 0
    /**
     * Once true, completeReadingFlow only posts an event and does not save again.
     */
    var readComplete = false
    private var loadStarted = false
    val onVerseClicked: () -> Unit = { publishVerses(this) }

    init {
        // The pool is shared, so rows recycled in one list can be reused by any other verse list.
        setRecycledViewPool(sharedViewPool)
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(SpacingItemDecoration(context, 0, 16))
        adapter = versesAdapter
    }

    /**
     * Any non-empty setVerses yields at least three items, because two extra rows are added.
     */
    val hasVerses: Boolean
        get() = versesAdapter.itemCount > 0

    /**
     * Redraws even when nothing was selected and posts no event, unlike resetVerses.
     */
    fun clearVerses() {
        versesAdapter.selectedPositions.clear()
        versesAdapter.notifyDataSetChanged()
    }

    fun resetVerses() {
        if (versesAdapter.hasSelection()) {
            versesAdapter.selectedPositions.clear()
            versesAdapter.notifyDataSetChanged()
            BibleStateSource.getLiveData<Any>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).postValue(Unit)
        }
    }

    fun refreshVerses() {
        versesAdapter.notifyDataSetChanged()
    }

    fun applyHighlights(highlighted: List<ProgressRecord>, clearSelection: Boolean) {
        // An empty list returns at once, so extras set by an earlier call stay on the rows.
        if (highlighted.isEmpty()) {
            return
        }
        // Each row is cleared first and then takes the last record whose endTime equals its
        // startTime, so when two records match, the later one wins.
        for (plainVerse in versesAdapter.currentList as List<TimedRecord>) {
            plainVerse.extra = null
            for (bibleProgress in highlighted) {
                if (bibleProgress.endTime == plainVerse.startTime) {
                    plainVerse.extra = bibleProgress
                }
            }
        }
        // Clears the selection without posting any selection event.
        if (clearSelection && versesAdapter.hasSelection()) {
            versesAdapter.selectedPositions.clear()
        }
        versesAdapter.notifyDataSetChanged()
    }

    fun setIsReadComplete(v: RecordEntry?) {
        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + v)

        // A null entry marks the chapter as unread.
        this.readComplete = v != null

        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + this.readComplete)

        versesAdapter.chapterRead = readComplete
        // Only the final row, the trailing copy added by setVerses, is redrawn.
        val size = versesAdapter.currentList.size
        if (size > 0) {
            versesAdapter.notifyItemChanged(size - 1)
        }
    }

    /**
     * Callbacks are installed even for an empty list, but the current rows are then kept. For
     * example, verses [a, b, c] are submitted as [a(count=2), a, b, c, a(count=1)], which is five
     * items.
     */
    fun setVerses(verses: List<TimedRecord>) {
        setupCallbacks()
        if (verses.isNotEmpty()) {
            chapterId = verses[0].endTime
            val updated = ArrayList<TimedRecord>()
            updated.add(verses[0].copy(count = 2))
            updated.addAll(verses)
            updated.add(verses[0].copy(count = 1))
            versesAdapter.submitList(updated)
        }
    }

    private fun setupCallbacks() {
        // Guards against replacing the adapter callbacks on later calls, so wiring happens once
        // per view.
        if (loadStarted) {
            return
        }
        loadStarted = true
        versesAdapter.onSelectionChanged = onVerseClicked
        versesAdapter.onMarkRead = { showAdThenRun(this) }
    }

    /**
     * marks chapter as read in data source, updates the read complete row and opens the chapter reader
     */
    private fun completeReadingFlow(view: VerseListView) {

        // already completed: only emit the event
        if (view.readComplete) {
            BibleStateSource.getLiveData<Any>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).postValue(Unit)
            return
        }

        // get lifecycle scope for coroutine launch
        val owner = view.findViewTreeLifecycleOwner()
        // With no lifecycle owner, such as a detached view, nothing is saved and the reader is not
        // opened.
        val scope = owner?.lifecycleScope ?: run { return }

        // Runs in the owner's lifecycleScope, so the work is cancelled when that owner is
        // destroyed. The record is passed to the gateway before the UI changes and before the
        // reader opens.
        scope.launch {

            // create read record for this chapter
            val v = RecordEntry(view.chapterId, System.currentTimeMillis())

            // save to datastore
            RecordStoreGateway.INSTANCE.getRecordTimestamp(v)

            // update ui state with new read record
            view.setIsReadComplete(v)

            // start chapter reader activity after marking complete
            val context = view.context
            val resultIntent = Intent(context, ChapterReaderActivity::class.java)
            context.startActivity(resultIntent)

        }
    }

    companion object {

        /**
         * Pool shared by all verse lists: up to 30 recycled views of type 0 and 8 each of types 1 and 2.
         */
        val sharedViewPool: RecyclerView.RecycledViewPool by lazy(::createSharedPool)

        private fun createSharedPool(): RecyclerView.RecycledViewPool {
            val pool = RecyclerView.RecycledViewPool()
            pool.setMaxRecycledViews(0, 30)
            pool.setMaxRecycledViews(1, 8)
            pool.setMaxRecycledViews(2, 8)
            return pool
        }

        /**
         * shows an interstitial ad on the current activity, then completes the reading flow
         */
        private fun showAdThenRun(view: VerseListView) {

            // When no activity is on top, the ad is skipped and the reading flow does not run.
            val activity = ActivityTracker.instance.getTopActivity()

            if (activity != null) {
                // completeReadingFlow runs only from the callback passed here.
                showInterstitial(activity, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) { view.completeReadingFlow(view) }
            }
        }

        /**
         * emits current selection state (selected verses, or Unit if none) to bible state source
         */
        private fun publishVerses(view: VerseListView) {
            // Listeners receive either the selected items or Unit when the selection is empty.
            if (view.versesAdapter.hasSelection()) {
                BibleStateSource.getLiveData<Any>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).postValue(view.versesAdapter.getSelectedItems())
            } else {
                BibleStateSource.getLiveData<Any>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).postValue(Unit)
            }
        }
    }
}
