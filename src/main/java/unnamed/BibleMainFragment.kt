/*
 * Runs the Bible reading screen: a top bar with title and buttons, a child reader page fragment,
 * two overlay panels built on the parent HomeFragment's root layout, and a playback dialog.
 * onViewReady restores the stored theme, attaches the reader, wires debounced clicks and observes
 * three BibleStateSource LiveData streams, while setupAnimations creates the panels and their
 * callbacks. Each button handler records an event, then delegates to the reader, a panel or a new
 * activity or dialog. currentItem is shared state: the item stream sets it, and the title click
 * and play button pass it on. A playback listener, registered per view and removed in
 * onDestroyView, switches the play button between animation and icon.
 */
package unnamed

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat

import com.app.bible.BibleChooseBookActivity

import unnamed.PlayerController.PlaybackState

class BibleMainFragment : BaseFragment<BibleBinding>(LayoutResources.fragment_main_bible) {

    private var readerFragment: BiblePageFragment? = null
    private var chapterListFragment: VerseOperatePanel? = null
    /**
     * Holds a FontSettingsPanel; setupAnimations sets its theme and font-size callbacks.
     */
    private var audioPlayer: FontSettingsPanel? = null
    /**
     * Keeps the last shown dialog so it can be dismissed before a new one is shown and when the
     * fragment pauses.
     */
    private var bookmarkDialog: PlayerControllerDialog? = null
    /**
     * Stays null until the item stream first emits, so early clicks pass null to the activity
     * bundle and the dialog.
     */
    private var currentItem: RecordPayload? = null
    /**
     * Read only in onViewReady, so setLayoutMode must be called before the view is ready; only the
     * value 2 changes the layout.
     */
    private var layoutMode: Int = 1

    fun onOpenDetailClick(view: View) {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        )
        // Packs currentItem as a Serializable extra for BibleChooseBookActivity.
        val intent = Bundle().apply {
            putSerializable(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), currentItem)
        }
        // With no context (fragment detached) no activity starts, though the event above is still
        // recorded.
        context?.let {
            val intentToStart = Intent(it, BibleChooseBookActivity::class.java)
            intentToStart.putExtras(intent)
            it.startActivity(intentToStart)
        }
    }

    fun onPlayToggleClick(view: View) {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        )
        audioPlayer?.show()
        // The showing check is made on VerseOperatePanel itself, not on the instance; when it is
        // showing, the verse panel is hidden and the reader pages refreshed.
        if (VerseOperatePanel.isPanelShowing()) {
            chapterListFragment?.hidePanel()
            readerFragment?.refreshChildPages()
        }
    }

    fun onPreviousClick(view: View) {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        )
        // Page navigation is handled by the reader; if it is null the click only records the
        // event.
        readerFragment?.previousPage()
    }

    fun onNextClick(view: View) {
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        )
        readerFragment?.nextPage()
    }

    fun onPlaybackIconClick(view: View) {
        EventReporter2.instance.flush()
        // Dismisses any earlier dialog so only one is ever shown; the state-loss variant does not
        // throw after state is saved.
        bookmarkDialog?.dismissAllowingStateLoss()
        bookmarkDialog = PlayerControllerDialog().also {
            it.setCallback(currentItem)
        }
        bookmarkDialog?.show(
            childFragmentManager,
            PlayerControllerDialog::class.java.simpleName
        )
    }

    fun onBackClick(view: View) {
        (parentFragment as? HomeFragment)?.disableBackCallback()
    }

    /**
     * Only onFinish acts; the other callbacks are empty.
     */
    private val playbackListener = object : TransitionListener {
        override fun onPrepare(state: PlaybackState) {
        }

        override fun setReversed(reversed: Boolean) {
        }

        override fun onStart(state: PlaybackState) {
        }

        override fun onFinish(state: PlaybackState) {
            val bind = binding
            if (state.isPlaying) {
                // Clears the static icon (resource 0) so it does not show under the Lottie
                // animation, which is fitted to the button.
                bind.playButton.setImageResource(0)
                bind.playButton.scaleType = ImageView.ScaleType.FIT_CENTER
                bind.playButton.setAnimation(RawResourceIds.lottie_bible_read_playing_anim)
                bind.playButton.playAnimation()
            } else {
                // Stops the animation and restores the play icon at its natural size.
                bind.playButton.cancelAnimation()
                bind.playButton.scaleType = ImageView.ScaleType.CENTER
                bind.playButton.setImageResource(DrawableIds.ic_read_play)
            }
        }

    }

    fun onItemChanged(item: RecordPayload) {
        currentItem = item
        // The shown number is one above flags, so flags 2 gives the name followed by 3.
        binding.chapterTitle.text = "${item.payload.name} ${item.flags + 1}"
        // The item goes to playback only while the player is connected; otherwise only the title
        // and currentItem change.
        if (MediaPlaybackController.isPlayerConnected) {
            MediaPlaybackController.playItem(item)
        }
    }

    fun onChaptersLoaded(list: List<TimedRecord>) {
        chapterListFragment?.showVerses(list)
        if (audioPlayer?.isVisible == true) {
            audioPlayer?.hide()
        }
    }

    /**
     * The Unit value carries nothing; any emission hides the verse panel.
     */
    fun onRefreshRequested(unit: Unit) {
        chapterListFragment?.hidePanel()
    }

    /**
     * Wired to the verse panel's dismiss listener in setupAnimations.
     */
    fun onPlayerReady() {
        readerFragment?.refreshChildPages()
    }

    fun onThemeSelected(theme: ThemeColors) {
        applyTheme(theme)
        readerFragment?.updateChildPages()
        chapterListFragment?.applyTheme(theme)
    }

    /**
     * Wired to the font panel's font-size listener, so reader pages redraw after a size change.
     */
    fun onPlayerStopped() {
        readerFragment?.updateChildPages()
    }

    /**
     * Returns this so it can be chained when the fragment is created.
     */
    fun setLayoutMode(mode: Int): BibleMainFragment {
        layoutMode = mode
        return this
    }

    fun applyTheme(theme: ThemeColors) {
        binding.apply {
            topBar.setBackgroundColor(theme.headerColor())
            chapterTitle.setBackgroundResource(theme.titleBackgroundRes())
            chapterTitle.setTextColor(theme.titleTextColor())

            val drawables = chapterTitle.compoundDrawables
            // compoundDrawables is ordered start, top, end, bottom, so index 2 is the end icon; it
            // is wrapped and tinted to match the title text.
            drawables[2]?.let { drawable ->
                val tintDrawable = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(tintDrawable, theme.titleTextColor())
                // Passing null for the other three positions removes any start, top or bottom
                // drawable.
                chapterTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, tintDrawable, null)
            }

            settingsButton.setColorFilter(theme.iconColor())
            root.setBackgroundColor(theme.backgroundColor())
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Settings are restored first so currentTheme reflects the stored choice.
        FontSettingsPanel
            .restoreSettings()
        applyTheme(FontSettingsPanel.currentTheme)
        // Mode 2 shows the back button and shifts the title and content margins
        if (layoutMode == 2) {
            // 0 is View.VISIBLE; the title start margin of 50dp leaves room for the back button.
            binding.backButton.visibility = 0
            val layoutParams1 =
                binding.chapterTitle.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams1?.setMarginStart(AppContext.dpToPx(50.0f))
            binding.chapterTitle.layoutParams = layoutParams1
            val layoutParams2 = binding.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams2?.bottomMargin = 0
            binding.contentLayout.layoutParams = layoutParams2
        }

        binding.apply {
            // the reader page outlives this view, and a restored screen brings it back itself
            if (readerFragment == null) {
                readerFragment = childFragmentManager.findFragmentByTag(BiblePageFragment::class.java.simpleName) as? BiblePageFragment ?: BiblePageFragment()
            }
            // Adds the reader under its class simple name, the same tag looked up above; commitNow
            // attaches it synchronously before the rest of setup.
            if (!readerFragment!!.isAdded) childFragmentManager.beginTransaction()
                .add(
                    ViewIds5.bibleReadLayout,
                    readerFragment!!,
                    readerFragment!!.javaClass.simpleName
                )
                .commitNow()

            chapterTitle.setDebouncedClickListener { onOpenDetailClick(it) }
            settingsButton.setDebouncedClickListener { onPlayToggleClick(it) }
            previousButton.setDebouncedClickListener { onPreviousClick(it) }
            nextButton.setDebouncedClickListener { onNextClick(it) }
            playButton.setDebouncedClickListener { onPlaybackIconClick(it) }
            backButton.setDebouncedClickListener { onBackClick(it) }

            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and are re-added with the next view.
            BibleStateSource.getLiveData<RecordPayload>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                .observe(viewLifecycleOwner) { item ->
                    onItemChanged(item)
                }
            BibleStateSource.getLiveData<List<TimedRecord>>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                .observe(viewLifecycleOwner) { list ->
                    onChaptersLoaded(list)
                }
            BibleStateSource.getLiveData<Unit>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                .observe(viewLifecycleOwner) { unit ->
                    onRefreshRequested(unit)
                }

            // Paired with removeListener in onDestroyView, so each view keeps one registration.
            MediaPlaybackController.addListener(playbackListener)
        }
    }

    override fun setupAnimations() {
        binding.apply {
            // Hides the opening animation once it ends; a cancelled animation is not hidden here.
            openingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.openingAnimation.visibility = View.GONE
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            openingAnimation.playAnimation()
        }
        val parentFragment = parentFragment
        // Panels are created once and only under a HomeFragment; otherwise they stay null and
        // every call on them is skipped.
        if (chapterListFragment == null && parentFragment is HomeFragment) {
            chapterListFragment = VerseOperatePanel(
                parentFragment.getRootLayout(),
                this
            )
        }
        // Listeners are reassigned on each call, replacing earlier ones.
        chapterListFragment?.setOnDismissListener {
            onPlayerReady()
        }
        if (audioPlayer == null && parentFragment is HomeFragment) {
            audioPlayer = FontSettingsPanel(parentFragment.getRootLayout())
        }
        audioPlayer?.onThemeChangedListener = { theme ->
            onThemeSelected(theme)
        }
        audioPlayer?.onFontSizeChangedListener = {
            onPlayerStopped()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MediaPlaybackController.removeListener(playbackListener)
    }

    override fun onPause() {
        super.onPause()
        // Closes the font panel and dialog so neither stays open while the screen is not in the
        // foreground.
        audioPlayer?.hide()
        bookmarkDialog?.dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<String, String>())
        // Each resume records an event and asks the widget to refresh.
        WidgetUpdater.refreshWidget(requireContext(), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    }

}
