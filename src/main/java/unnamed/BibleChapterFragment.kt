/*
 * Shows one chapter's verses in a reader view, loading them by chapterId from LibraryRepository
 * and keeping the view's read-complete state and highlights in step with RecordStoreGateway.
 * create sets chapterId and verseIndex, but only chapterId is saved and restored across
 * recreation. Loaded verses go to the view only while verseIndex is 0; otherwise they wait in
 * verses until applyVerseIndex(0), which onResume also calls after onPause has reset the view.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.w.store.RecordStoreGateway
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BibleChapterFragment : BaseFragment<BindingBase>(LayoutResources.fragment_main_bible_read_chapter) {

    private val binding: BibleReadChapterBinding
        get() = requireBinding() as BibleReadChapterBinding

    companion object {
        fun create(chapterId: Int, verseIndex: Int): BibleChapterFragment {
            return BibleChapterFragment().apply {
                this.chapterId = chapterId.toLong()
                this.verseIndex = verseIndex
            }
        }
    }


    var chapterId = 0L
    var verseIndex = 0
    var verses: List<TimedRecord>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a pager restores its pages with the default constructor
        savedInstanceState?.let { chapterId = it.getLong("chapterId") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("chapterId", chapterId)
    }

    override fun initData() {
        super.initData()
        // A zero chapterId starts nothing, so the fragment stays empty.
        if (chapterId > 0) {
            viewLifecycleOwner.lifecycleScope.launch {
                LibraryRepository.observePages(chapterId).collect { result ->
                    result.getOrNull()?.let {
                        verses = it
                        if (verseIndex == 0) {
                            binding.chapterView.setVerses(it)
                        }
                        // Suspends until the fragment is at least RESUMED before posting the first
                        // verse's payload.
                        withStateAtLeast(Lifecycle.State.RESUMED) { updateTitle() }
                    }
                }
                // These two steps run only after the pages flow completes, since collect suspends
                // until then.
                binding.chapterView.setIsReadComplete(RecordStoreGateway.INSTANCE.findEntry(chapterId))
                RecordStoreGateway.INSTANCE.observeEntry(chapterId).collectLatest {
                    // collectLatest cancels handling of an older entry when a newer one arrives.
                    // The second argument is true only while the verse panel is hidden.
                    binding.chapterView.applyHighlights(it, !VerseOperatePanel.isPanelShowing())
                }
            }
        }
    }

    override fun initView() {
    }

    override fun onPause() {
        super.onPause()
        binding.chapterView.resetVerses()
    }

    override fun onResume() {
        super.onResume()
        updateTitle()
        // Refills the view after onPause reset it, but only if verses has loaded and the view has
        // none.
        applyVerseIndex(0)
    }

    /**
     * 将首节经文的数据发布到共享的 LiveData
     */
    private fun updateTitle() {
        // A null or empty list posts nothing. Otherwise only element 0's payload is published.
        verses.takeIf { !it.isNullOrEmpty() }?.let { list ->
            BibleStateSource.getLiveData<Any?>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).postValue(list[0].payload)
        }
    }


    /**
     * 清理阅读视图的状态
     */
    fun resetReader() = binding.chapterView.clearVerses()


    /**
     * 设置经文序号；为 0 且视图尚无经文时填充经文
     */
    fun applyVerseIndex(index: Int) {
        verseIndex = index
        // A nonzero index is only stored. verses then waits until a later call with 0.
        if (index == 0) {
            verses?.let { list ->
                if (list.isNotEmpty() && !binding.chapterView.hasVerses) {
                    binding.chapterView.setVerses(list)
                }
            }
        }
    }

    /**
     * 重刷经文显示效果
     */
    fun refreshView() {
        binding.chapterView.refreshVerses()
    }

}
