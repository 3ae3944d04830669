/*
 * Mood picker dialog: each option records an analytics event through DelegatingAdsFacade and then
 * calls onMoodSelected. onMoodSelected closes the dialog, caches the choice in the activity-scoped
 * PageListViewModel and asks it to load a page. The close button only records an event and
 * dismisses. onViewCreated records an opening event and attaches debounced listeners to the close
 * button and the five mood items.
 */
package unnamed

import android.view.View

import androidx.lifecycle.ViewModelProvider

class MoodDialogFragment : BaseDialogFragment(R.layout.dialog_change_mood_fragment) {

    /**
     * Scoped to the activity, so the cached key and the fetched page land in the ViewModel that
     * other screens of that activity share. It is lazy, so requireActivity runs on the first
     * selection rather than at construction.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(PageListViewModel::class.java) }


    /**
     * Caches the mood key and a payload, which differ only for the random choice. Example:
     * take-a-look drawing SAD caches SAD's key and TAKE_A_LOOK's key as payload, then fetches with
     * the take-a-look name and SAD's key.
     */
    val onMoodSelected: (key: String, isToTakeALook: Boolean, moodName: String) -> Unit = { key, isToTakeALook, moodName ->
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + key +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + isToTakeALook +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + moodName
        )
        dismissAllowingStateLoss()
        viewModel.saveCachedKey(key)
        viewModel.saveCachedPayload(if (isToTakeALook) Mood.TAKE_A_LOOK.key else key)
        viewModel.fetchPage(moodName, key)
    }

    /**
     * Leaves the ViewModel untouched, so closing the dialog keeps the previous selection.
     */
    private val onCloseClick: (View) -> Unit = {
        val flow = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        DelegatingAdsFacade.INSTANCE.trackEvent(
            flow,
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        )
        dismissAllowingStateLoss()
    }

    /**
     * Each fixed mood passes isToTakeALook as false, so its own key is both the cached key and the
     * payload.
     */
    private val onHappyClick: (View) -> Unit = {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        )
        onMoodSelected(Mood.HAPPY.key, false, getString(R.string.tb_mood_happy))
    }

    private val onSadClick: (View) -> Unit = {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        )
        onMoodSelected(Mood.SAD.key, false, getString(R.string.tb_mood_sad))
    }

    private val onLifeClick: (View) -> Unit = {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        )
        onMoodSelected(Mood.LIFE.key, false, getString(R.string.tb_mood_life))
    }

    private val onFaithClick: (View) -> Unit = {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        )
        onMoodSelected(Mood.FAITH.key, false, getString(R.string.tb_mood_faith))
    }

    /**
     * Filtering by key keeps TAKE_A_LOOK out of the draw; if every entry shared that key, random()
     * would throw on the empty array.
     */
    private val onTakeALookClick: (View) -> Unit = {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        )
        // picks a random mood other than "take a look" itself
        onMoodSelected(
            Mood.entries
                .filter { it.key != Mood.TAKE_A_LOOK.key }
                .toTypedArray()
                .random()
                .key, true, getString(R.string.tb_mood_take_a_look))
    }

    /**
     * Casts binding to ChangeMoodBinding on each use, which throws ClassCastException if the base
     * class inflated another binding type.
     */
    override fun onViewCreated() {
        val tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        // Recorded on every view creation, including after recreation, before any listener is
        // attached.
        DelegatingAdsFacade.INSTANCE.trackEvent(tag, emptyMap<String, String>())

        (binding as ChangeMoodBinding).closeButton.setDebouncedClickListener(onCloseClick)
        (binding as ChangeMoodBinding).moodOptions.apply {
            happyItem.setDebouncedClickListener(onHappyClick)
            sadItem.setDebouncedClickListener(onSadClick)
            lifeItem.setDebouncedClickListener(onLifeClick)
            faithItem.setDebouncedClickListener(onFaithClick)
            lookItem.setDebouncedClickListener(onTakeALookClick)
        }
    }
}
