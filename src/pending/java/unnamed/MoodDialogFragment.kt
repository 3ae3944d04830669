package unnamed

import android.view.View

import androidx.lifecycle.ViewModelProvider

class MoodDialogFragment : BaseDialogFragment(R.layout.dialog_change_mood_fragment) {

    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(MoodViewModel::class.java) }


    val onMoodSelected: (key: String, isToTakeALook: Boolean, moodName: String) -> Unit = { key, isToTakeALook, moodName ->
        Logger2.d(
            byteArrayOf().xorDecrypt(byteArrayOf()),
            byteArrayOf().xorDecrypt(byteArrayOf()) + key +
                byteArrayOf().xorDecrypt(byteArrayOf()) + isToTakeALook +
                byteArrayOf().xorDecrypt(byteArrayOf()) + moodName
        )
        dismissAllowingStateLoss()
        viewModel.saveCachedKey(key)
        viewModel.saveCachedPayload(if (isToTakeALook) Mood.TAKE_A_LOOK.key else key)
        viewModel.fetchPage(moodName, key)
    }

    private val onCloseClick: (View) -> Unit = {
        val flow = byteArrayOf().xorDecrypt(byteArrayOf())
        DelegatingAdsFacade.trackEvent(
            flow,
            mapOf(byteArrayOf().xorDecrypt(byteArrayOf()) to byteArrayOf().xorDecrypt(byteArrayOf()))
        )
        dismissAllowingStateLoss()
    }

    private val onHappyClick: (View) -> Unit = {
        DelegatingAdsFacade.trackEvent(
            byteArrayOf().xorDecrypt(byteArrayOf()),
            mapOf(byteArrayOf().xorDecrypt(byteArrayOf()) to byteArrayOf().xorDecrypt(byteArrayOf()))
        )
        onMoodSelected(Mood.HAPPY.key, false, getString(R.string.tb_mood_happy))
    }

    private val onSadClick: (View) -> Unit = {
        DelegatingAdsFacade.trackEvent(
            byteArrayOf().xorDecrypt(byteArrayOf()),
            mapOf(byteArrayOf().xorDecrypt(byteArrayOf()) to byteArrayOf().xorDecrypt(byteArrayOf()))
        )
        onMoodSelected(Mood.SAD.key, false, getString(R.string.tb_mood_sad))
    }

    private val onLifeClick: (View) -> Unit = {
        DelegatingAdsFacade.trackEvent(
            byteArrayOf().xorDecrypt(byteArrayOf()),
            mapOf(byteArrayOf().xorDecrypt(byteArrayOf()) to byteArrayOf().xorDecrypt(byteArrayOf()))
        )
        onMoodSelected(Mood.LIFE.key, false, getString(R.string.tb_mood_life))
    }

    private val onFaithClick: (View) -> Unit = {
        DelegatingAdsFacade.trackEvent(
            byteArrayOf().xorDecrypt(byteArrayOf()),
            mapOf(byteArrayOf().xorDecrypt(byteArrayOf()) to byteArrayOf().xorDecrypt(byteArrayOf()))
        )
        onMoodSelected(Mood.FAITH.key, false, getString(R.string.tb_mood_faith))
    }

    private val onTakeALookClick: (View) -> Unit = {
        DelegatingAdsFacade.trackEvent(
            byteArrayOf().xorDecrypt(byteArrayOf()),
            mapOf(byteArrayOf().xorDecrypt(byteArrayOf()) to byteArrayOf().xorDecrypt(byteArrayOf()))
        )
        // picks a random mood other than "take a look" itself
        onMoodSelected(
            Mood.entries
                .filter { it.key != Mood.TAKE_A_LOOK.key }
                .toTypedArray()
                .random()
                .key, true, getString(R.string.tb_mood_take_a_look))
    }

    override fun onViewCreated() {
        val tag = byteArrayOf().xorDecrypt(byteArrayOf())

        DelegatingAdsFacade.trackEvent(tag, emptyMap())

        (binding as FragmentMoodBinding).closeButton.setDebouncedClickListener(onCloseClick)
        (binding as FragmentMoodBinding).moodOptions.apply {
            happyItem.setDebouncedClickListener(onHappyClick)
            sadItem.setDebouncedClickListener(onSadClick)
            lifeItem.setDebouncedClickListener(onLifeClick)
            faithItem.setDebouncedClickListener(onFaithClick)
            lookItem.setDebouncedClickListener(onTakeALookClick)
        }
    }
}
