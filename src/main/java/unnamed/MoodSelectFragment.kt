package unnamed

import androidx.lifecycle.ViewModelProvider

/**
 * The mood screen's first page (fragment_mood_select), shown while no mood is picked today: a pick is kept
 * as today's mood and the screen is asked to move on to the mood's page.
 */
class MoodSelectFragment : BaseFragment<ShareBindingBase>(LayoutResources.fragment_mood_select) {

    private val viewModel by lazy { ViewModelProvider(requireActivity())[PageListViewModel::class.java] }

    override fun onViewCreated() {
        requireBinding().moodOptions.apply {
            happyItem.setDebouncedClickListener { select(Mood.HAPPY.key, false) }
            sadItem.setDebouncedClickListener { select(Mood.SAD.key, false) }
            lifeItem.setDebouncedClickListener { select(Mood.LIFE.key, false) }
            faithItem.setDebouncedClickListener { select(Mood.FAITH.key, false) }
            lookItem.setDebouncedClickListener {
                select(Mood.entries.filter { it != Mood.TAKE_A_LOOK }.random().key, true)
            }
        }
    }

    private fun select(key: String, isToTakeALook: Boolean) {
        viewModel.saveCachedKey(key)
        viewModel.saveCachedPayload(if (isToTakeALook) Mood.TAKE_A_LOOK.key else key)
        viewModel.touchCacheTime()
        viewModel.requestRefresh()
    }
}
