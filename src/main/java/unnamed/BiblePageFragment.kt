/*
 * Runs a paged chapter reader built on a ViewPager2 whose adapter is rebuilt each time the
 * repository emits a book count, with one child page per chapter numbered from 1. Two bus
 * observers either jump straight to a chapter or advance one page. Scroll-state changes and
 * refresh calls are passed on to every attached chapter child.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class BiblePageFragment : BaseFragment<ViewPagerBinding>(LayoutResources.fragment_main_bible_read) {

    /**
     * Flips only once, so the pager's first page selection goes untracked and only later page
     * changes report an event.
     */
    private val initialPageSeen = AtomicBoolean(false)
    /**
     * Null until the first book count arrives, then replaced by a new adapter on every emission.
     */
    var pageAdapter: BiblePageAdapter? = null

    override fun onViewCreated() {
        super.onViewCreated()
        val binding = getBinding()
        // Keeps one neighbouring page on each side built ahead of time.
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                dispatchScrollState(state)
            }

            override fun onPageSelected(position: Int) {
                // compareAndSet succeeds only on the first call, so that call returns early and
                // every later selection is tracked.
                if (initialPageSeen.compareAndSet(false, true)) return
                DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<String, String>())
            }
        })

        val bus = BibleStateSource
        bus.getLiveData<Long>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).observe(viewLifecycleOwner) { jumpToPage(it) }
        bus.getLiveData<Unit>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).observe(viewLifecycleOwner) { onReloadRequested(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            LibraryRepository.observeBookCount().collect {
                // A failed result becomes zero pages, which leaves the pager empty.
                pageAdapter = BiblePageAdapter(
                    this@BiblePageFragment,
                    it.getOrNull() ?: 0
                )
                getBinding().viewPager.adapter = pageAdapter
            }
        }
    }

    override fun initData() {}

    private fun jumpToPage(chapter: Long) {
        // Chapters are 1-based and pager indices 0-based, so chapter 5 maps to index 4.
        val index = (chapter - 1).toInt()
        getBinding().viewPager.setCurrentItem(index, false)
    }

    private fun onReloadRequested(arg: Unit) {
        nextPage()
    }

    fun nextPage() {
        val viewPager = getBinding().viewPager
        // With 3 pages, last is 2, so moving stops at index 2; with no adapter, last is -1 and
        // nothing moves.
        val last = (viewPager.adapter?.itemCount ?: 0) - 1
        if (viewPager.currentItem < last) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, false)
        }
    }

    fun previousPage() {
        val viewPager = getBinding().viewPager
        // Index 0 is the first page, so there is nothing before it.
        if (viewPager.currentItem != 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1, false)
        }
    }

    fun dispatchScrollState(state: Int) {
        // Only chapter pages currently held by the child fragment manager get the new state.
        childFragmentManager.fragments.forEach {
            if (it is BibleChapterFragment) {
                it.applyVerseIndex(state)
            }
        }
    }

    fun updateChildPages() {
        childFragmentManager.fragments.forEach {
            if (it is BibleChapterFragment) {
                it.refreshView()
            }
        }
    }

    fun refreshChildPages() {
        childFragmentManager.fragments.forEach {
            if (it is BibleChapterFragment) {
                it.resetReader()
            }
        }
    }

    inner class BiblePageAdapter(
        fragment: Fragment,
        private val pageCount: Int
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = pageCount

        /**
         * Position 0 becomes chapter 1, and the new page starts with the pager's current scroll
         * state.
         */
        override fun createFragment(position: Int): Fragment {
            return BibleChapterFragment.create(
                position + 1,
                getBinding().viewPager.scrollState
            )
        }
    }
}
