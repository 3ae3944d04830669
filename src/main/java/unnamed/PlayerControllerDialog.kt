/*
 * Shows a full-screen, transparent dialog that holds four bottom panels for controlling playback
 * through MediaPlaybackController. The main player panel starts visible. Its voice, speed and
 * timer buttons hide it and slide in one sub-panel. A choice made in a sub-panel is written to
 * MediaPlaybackController, after which that sub-panel slides out and the main panel slides back.
 * bindPanels runs once the view exists: it builds all four panels, passes the stored callback to
 * playItem, registers playbackListener and fills the main panel. onDestroyView unregisters the
 * listener and drops the binding.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

class PlayerControllerDialog : DialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, so the panels are built inside that
     * window.
     */
    private var binding: ViewBiblePlayerControllerBinding? = null

    /**
     * checkNotNull throws IllegalStateException if this is read before the view is inflated or
     * after it is destroyed.
     */
    private val requireBinding: ViewBiblePlayerControllerBinding
        get() = checkNotNull(binding)

    /**
     * All four are assigned together in bindPanels. Handlers reach each other through these fields
     * with ?., so a missing panel turns a call into a no-op.
     */
    private var playerPanel: PlayerPanel? = null
    private var voicePanel: VoicePanel? = null
    private var speedPanel: SpeedPanel? = null
    private var timerPanel: TimerPanel? = null

    /**
     * Read only once, when bindPanels hands it to playItem. setCallback must run before the view
     * is created; a later value is never passed on.
     */
    private var callback: RecordPayload? = null

    // A panel that slides in from and out to the bottom of the dialog.
    private abstract class BaseControlPanel {

        private var visible = false

        /**
         * Each subclass must call setView in its init block before hide or show is used, or the
         * lateinit access throws.
         */
        private lateinit var view: View

        // Hides the view once the slide-out animation has finished.
        private val hideRunnable = Runnable { this.view.visibility = View.GONE }

        /**
         * Slides the view down by its own height over 200 ms, then hideRunnable sets GONE after
         * the same 200 ms, so the view vanishes just as it leaves the screen.
         */
        fun hide() {
            visible = false
            this.view.animate()
                    .translationY(this.view.height.toFloat())
                    .setDuration(200)
                    .start()
            // Drops any earlier pending hide so repeated hides leave only one runnable queued.
            this.view.removeCallbacks(hideRunnable)
            this.view.postDelayed(hideRunnable, 200)
        }

        fun show() {
            visible = true
            // Cancels a pending hide, so a quick hide followed by show is not turned GONE halfway
            // through sliding back in.
            this.view.removeCallbacks(hideRunnable)
            // A hidden view is first placed one full height below so it slides up. A view still on
            // screen, for example mid slide-out, animates back from wherever it is.
            if (this.view.visibility != View.VISIBLE) {
                this.view.translationY = (this.view.height).toFloat()
            }
            this.view.visibility = View.VISIBLE
            this.view.animate()
                    .translationY(0f)
                    .setDuration(200)
                    .start()
        }

        fun getView(): View = view

        fun setView(value: View) {
            view = value
        }

        fun setVisible(value: Boolean) {
            visible = value
        }
    }

    /**
     * The only panel marked visible at creation. It owns the transport buttons and the seek bar
     * and opens the three sub-panels.
     */
    private inner class PlayerPanel(
            private val binding: PlayerControllerMainBinding
    ) : BaseControlPanel() {

        /**
         * True while the user drags the seek bar thumb. updateProgressBar then leaves the bar
         * alone so playback updates do not pull the thumb away from the finger.
         */
        private var seeking = false

        init {
            setVisible(true)
            setView(binding.root)

            setDebouncedClickListener(this.binding.headerText, { ignoreClick(it) })
            setDebouncedClickListener(this.binding.closeButton, { onCloseClick(it) })
            setDebouncedClickListener(this.binding.voiceButton, { onPlayerClick(it) })
            setDebouncedClickListener(this.binding.speedButton, { onSpeedClick(it) })
            setDebouncedClickListener(this.binding.timerButton, { onTimerClick(it) })
            setDebouncedClickListener(this.binding.previousButton, { onPrevClick(it) })
            setDebouncedClickListener(this.binding.nextButton, { onNextClick(it) })
            setDebouncedClickListener(this.binding.playPauseButton, { onPlayPauseClick(it) })

            // Progress changes during a drag are ignored; a single seek is sent when the touch
            // ends.
            this.binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    setSeeking(true)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // The seek goes out before the flag clears, so the bar is only redrawn from
                    // player state after the new position is requested.
                    onSeekStop()
                    setSeeking(false)
                }
            })
        }

        private fun ignoreClick(view: View) {}

        private fun onCloseClick(view: View) {
            // The state-loss variant lets the dialog close even after the host has saved its
            // state, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        private fun onPlayerClick(view: View) {
            // Each opener hides this panel first, so only one panel slides in at a time.
            hidePanel()
            voicePanel?.showPanel()
        }

        private fun onSpeedClick(view: View) {
            hidePanel()
            speedPanel?.showPanel()
        }

        private fun onTimerClick(view: View) {
            hidePanel()
            timerPanel?.showPanel()
        }

        private fun onPrevClick(view: View) {
            MediaPlaybackController.prefetchPrevious()
        }

        private fun onNextClick(view: View) {
            MediaPlaybackController.prefetchNext()
        }

        private fun onPlayPauseClick(view: View) {
            // Logs one of two strings, picked by whether the player is connected. The play icon is
            // not changed here; updatePlayIcon runs from playbackListener and bindPanels.
            EventReporter2.instance.logError(
                    if (MediaPlaybackController.isPlayerConnected) XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) else XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            MediaPlaybackController.resumeOrPlay()
        }

        private fun onSeekStop() {
            syncProgress()
        }

        fun setSeeking(value: Boolean) {
            seeking = value
        }

        fun syncProgress() {
            // Progress shares units with the bar's max, which comes from getDuration. With a
            // duration of 180000 and the thumb at the midpoint, progress 90000 seeks to 90000.
            MediaPlaybackController.seekTo(binding.seekBar.progress.toLong())
        }

        fun refresh() {
            // Used by the sub-panels to bring this panel back after they close.
            show()
        }

        fun updatePlayIcon() {
            val state = MediaPlaybackController.getPlayerState()
            this.binding.playPauseButton.setImageResource(
                    if (state.isPlaying()) DrawableIds.ic_pause else DrawableIds.ic_play
            )
        }

        fun updateProgressBar() {
            val state = MediaPlaybackController.getPlayerState()
            // Only the bar is gated by seeking; the position and duration labels below update on
            // every call.
            if (!seeking) {
                this.binding.seekBar.max = state.getDuration().toInt()
                this.binding.seekBar.progress = state.getPosition().toInt()
            }
            this.binding.positionLabel.text = state.getPositionLabel()
            this.binding.durationLabel.text = state.getDurationLabel()
        }

        fun updateTitle() {
            this.binding.titleLabel.text = MediaPlaybackController.describeCurrentItem()
        }

        fun hidePanel() {
            hide()
        }
    }

    /**
     * Lets the user choose between two voice buttons, which MediaPlaybackController stores through
     * setWifiOnly.
     */
    private inner class VoicePanel(
            private val binding: PlayerControllerReciterBinding
    ) : BaseControlPanel() {

        init {
            setView(binding.root)
            // The root gets a do-nothing handler, so taps inside the panel are given to it and not
            // treated as taps on the area around the panels.
            setDebouncedClickListener(this.binding.root, { ignoreClick(it) })
            setDebouncedClickListener(this.binding.closeButton, { onCloseClick(it) })

            val storage = MediaPlaybackController.getLocalizedStorage()
            // The female button is hidden when the localized storage reports it is not available.
            this.binding.femaleButton.visibility = if (!storage.isAvailable()) View.GONE else View.VISIBLE
            // isWifiOnly true checks female and false checks male. This runs before the listener
            // below is set, so the initial check does not call onVoiceChanged.
            val voiceButton = if (MediaPlaybackController.isWifiOnly()) this.binding.femaleButton else this.binding.maleButton
            voiceButton.setChecked(true)
            this.binding.voiceGroup.setOnCheckedChangeListener { group, checkedId -> onVoiceChanged(group, checkedId) }
        }

        private fun ignoreClick(view: View) {}

        private fun onCloseClick(view: View) {
            hidePanel()
            playerPanel?.refresh()
        }

        private fun onVoiceChanged(group: RadioGroup, checkedId: Int) {
            // Any id other than the male button counts as true, so checking female stores true.
            val wifiOnly = checkedId != ViewIds5.maleButton
            EventReporter2.instance.logEvent(
                    if (wifiOnly) XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) else XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            MediaPlaybackController.setWifiOnly(wifiOnly)
            hidePanel()
            playerPanel?.refresh()
        }

        fun hidePanel() {
            hide()
        }

        fun showPanel() {
            show()
        }
    }

    private inner class SpeedPanel(
            private val binding: SpeedDialogBinding
    ) : BaseControlPanel() {

        init {
            setView(binding.root)
            setDebouncedClickListener(this.binding.root, { ignoreClick(it) })
            setDebouncedClickListener(this.binding.speedCloseView, { onCloseClick(it) })

            // Exhaustive when over PlaybackSpeed with no else branch, used as an expression. A new
            // constant needs a branch here. The button is checked before the listener is attached,
            // so no change is fired.
            when (MediaPlaybackController.getRepeatMode()) {
                PlayerController.PlaybackSpeed.SpeedHalf -> this.binding.speed05Button
                PlayerController.PlaybackSpeed.SpeedThreeQuarters -> this.binding.speed075Button
                PlayerController.PlaybackSpeed.SpeedOneQuarter -> this.binding.speed125Button
                PlayerController.PlaybackSpeed.SpeedOneHalf -> this.binding.speed15Button
                PlayerController.PlaybackSpeed.SpeedNormal -> this.binding.speed1Button
                PlayerController.PlaybackSpeed.SpeedDouble -> this.binding.speed2Button
            }.setChecked(true)
            this.binding.speedGroupView.setOnCheckedChangeListener { group, checkedId -> onSpeedChanged(group, checkedId) }
        }

        private fun ignoreClick(view: View) {}

        private fun onCloseClick(view: View) {
            hidePanel()
            playerPanel?.refresh()
        }

        private fun onSpeedChanged(group: RadioGroup, checkedId: Int) {
            // Ids not listed, speed1Button among them, fall back to SpeedNormal.
            val speed = when (checkedId) {
                ViewIds5.speed05Button -> PlayerController.PlaybackSpeed.SpeedHalf
                ViewIds5.speed075Button -> PlayerController.PlaybackSpeed.SpeedThreeQuarters
                ViewIds5.speed125Button -> PlayerController.PlaybackSpeed.SpeedOneQuarter
                ViewIds5.speed15Button -> PlayerController.PlaybackSpeed.SpeedOneHalf
                ViewIds5.speed2Button -> PlayerController.PlaybackSpeed.SpeedDouble
                else -> PlayerController.PlaybackSpeed.SpeedNormal
            }
            MediaPlaybackController.setRepeatMode(speed)
            hidePanel()
            playerPanel?.refresh()
        }

        fun hidePanel() {
            hide()
        }

        fun showPanel() {
            show()
        }
    }

    /**
     * Unlike the other sub-panels, this one does not check its current button in init. showPanel
     * does that each time the panel opens, so it reflects the timer's state at that moment.
     */
    private inner class TimerPanel(
            private val binding: PlayerControllerTimeBinding
    ) : BaseControlPanel() {

        init {
            setView(binding.root)
            setDebouncedClickListener(this.binding.root, { ignoreClick(it) })
            setDebouncedClickListener(this.binding.closeButton, { onCloseClick(it) })
            this.binding.timerGroup.setOnCheckedChangeListener { group, checkedId -> onTimerChanged(group, checkedId) }
        }

        private fun ignoreClick(view: View) {}

        private fun onCloseClick(view: View) {
            hidePanel()
            playerPanel?.refresh()
        }

        private fun onTimerChanged(group: RadioGroup, checkedId: Int) {
            // timeEndChapterButton maps to Immediate, and timeCloseTimerButton and any other id
            // map to Disabled.
            val duration = when (checkedId) {
                ViewIds5.time10MButton -> CacheDuration.TenMinutes
                ViewIds5.time15MButton -> CacheDuration.FifteenMinutes
                ViewIds5.time30MButton -> CacheDuration.ThirtyMinutes
                ViewIds5.time1HButton -> CacheDuration.OneHour
                ViewIds5.timeEndChapterButton -> CacheDuration.Immediate
                else -> CacheDuration.Disabled
            }
            MediaPlaybackController.setCacheDuration(duration)
            hidePanel()
            playerPanel?.refresh()
        }

        fun hidePanel() {
            hide()
        }

        fun showPanel() {
            // the current timer's button is checked with the listener off, so opening the panel sets no timer
            this.binding.timerGroup.setOnCheckedChangeListener(null)
            // Exhaustive over CacheDuration. getPlaybackStatus is read fresh on every open.
            when (MediaPlaybackController.getPlaybackStatus()) {
                CacheDuration.Disabled -> this.binding.timeCloseTimerButton
                CacheDuration.TenMinutes -> this.binding.time10MButton
                CacheDuration.FifteenMinutes -> this.binding.time15MButton
                CacheDuration.Immediate -> this.binding.timeEndChapterButton
                CacheDuration.ThirtyMinutes -> this.binding.time30MButton
                CacheDuration.OneHour -> this.binding.time1HButton
            }.setChecked(true)
            this.binding.timerGroup.setOnCheckedChangeListener { group, checkedId -> onTimerChanged(group, checkedId) }
            show()
        }
    }

    /**
     * Registered in bindPanels and removed in onDestroyView, and it only touches playerPanel.
     * onPrepare and onFinish refresh the icon and title, onStart refreshes the progress bar, and
     * setReversed is ignored.
     */
    private val playbackListener = object : TransitionListener {
        override fun onPrepare(state: PlayerController.PlaybackState) {
            playerPanel?.updatePlayIcon()
            playerPanel?.updateTitle()
        }

        override fun onStart(state: PlayerController.PlaybackState) {
            playerPanel?.updateProgressBar()
        }

        override fun onFinish(state: PlayerController.PlaybackState) {
            playerPanel?.updateTitle()
            playerPanel?.updatePlayIcon()
        }

        override fun setReversed(value: Boolean) {}
    }

    /**
     * Attached to the dialog root. Taps that no panel takes reach the root, so tapping the empty
     * area closes the dialog.
     */
    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen style. Together with onStart's layout, it lets the root cover the whole
        // window.
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot false; the fragment attaches the returned root itself.
        this.binding = DataBindingUtil.inflate<ViewBiblePlayerControllerBinding>(inflater, LayoutIds.view_bible_player_controller, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared first and the listener removed next, so later playback events
        // cannot reach panels whose views are gone.
        this.binding = null
        MediaPlaybackController.removeListener(playbackListener)
    }

    override fun onStart() {
        super.onStart()
        // Match-parent size, a transparent background and zero decor padding make the layout fill
        // the screen with nothing drawn behind the panels.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            applyWindowStyle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.run {
            // Back presses and outside touches cancel the dialog, in addition to the root click
            // handler.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        bindPanels()
    }

    /**
     * Clears translucent bars, asks for light system bar icons, turns off dimming and lays content
     * out behind the status and navigation bars. From API 28 it also extends into short-edge
     * display cutouts.
     */
    private fun applyWindowStyle() {
        dialog?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            WindowUtils.setLightSystemBars(this, true)
            setDimAmount(0f)
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
    }

    /**
     * Must run after onCreateView, because requireBinding is read here.
     */
    private fun bindPanels() {
        EventReporter2.instance.flushPending()
        setDebouncedClickListener(requireBinding.root, { dismissOnClick(it) })
        this.playerPanel = PlayerPanel(requireBinding.playerPanel)
        this.voicePanel = VoicePanel(requireBinding.voicePanel)
        this.speedPanel = SpeedPanel(requireBinding.speedPanel)
        this.timerPanel = TimerPanel(requireBinding.timerPanel)
        // playItem runs before the listener is added, so callbacks it fires at once are not seen.
        // The explicit updates at the end set the initial title, progress and icon anyway.
        MediaPlaybackController.playItem(callback)
        MediaPlaybackController.addListener(playbackListener)
        this.playerPanel?.run {
            updateTitle()
            updateProgressBar()
            updatePlayIcon()
        }
    }

    /**
     * Only has an effect if called before onViewCreated, because bindPanels reads the value only
     * once.
     */
    fun setCallback(value: RecordPayload?) {
        callback = value
    }
}
