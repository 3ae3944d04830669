/*
 * Builds a bottom settings panel with a font-size seek bar and three theme buttons, added to a
 * parent view and slid in and out vertically. The companion object holds the chosen font size and
 * theme for every instance, and restoreSettings loads them from PreferenceStore, so it has to run
 * before construction for the panel to start from stored values. Seek bar moves go through
 * applyFontSize and button clicks go through applyTheme. Each of these updates the shared value,
 * notifies its listener, persists the value and, for themes, recolors the panel. Both skip repeat
 * values.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.xw.repo.BubbleSeekBar

internal class FontSettingsPanel(private val parentView: View) {

    val panelView: View
    private val fontTitleView: TextView
    private val fontSizeLayout: View
    private val seekBar: BubbleSeekBar
    private val fontSmallView: TextView
    private val fontBigView: TextView
    private val bgTitleView: TextView
    private val lightThemeView: TextView
    private val eyeCareThemeView: TextView
    private val nightThemeView: TextView
    private val closeView: TextView

    /**
     * Logical shown state, kept apart from the view's visibility because hide clears it at once
     * while the view stays visible until its slide-down ends.
     */
    private var visible = false

    /**
     * A single Runnable instance, so show and hide can cancel a pending delayed hide through
     * removeCallbacks.
     */
    private val hideRunnable = Runnable { hidePanel() }

    /**
     * Invoked after currentTheme is updated and before the theme is persisted or the panel
     * recolored.
     */
    var onThemeChangedListener: ((ThemeColors) -> Unit)? = null
    /**
     * Takes no argument; callers read the new value from currentFontSize, which is already updated
     * when this fires.
     */
    var onFontSizeChangedListener: (() -> Unit)? = null

    companion object {
        var currentFontSize: FontSize = FontSize.Default
        var currentTheme: ThemeColors = ThemeColors.Light

        fun restoreSettings() {
            run {
                val storedValue = PreferenceStore.getInt(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    ThemeColors.Light.storedValue,
                )
                // Any stored int that matches no theme, or a missing entry, falls back to Light.
                currentTheme = when (storedValue) {
                    ThemeColors.Night.storedValue -> ThemeColors.Night
                    ThemeColors.EyeCare.storedValue -> ThemeColors.EyeCare
                    else -> ThemeColors.Light
                }
            }
            run {
                val storedValue = PreferenceStore.getInt(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    FontSize.Default.storedValue,
                )
                // Unknown stored values fall back to Default, the same result as the lookup
                // default.
                currentFontSize = when (storedValue) {
                    FontSize.Small.storedValue -> FontSize.Small
                    FontSize.Medium.storedValue -> FontSize.Medium
                    FontSize.Large.storedValue -> FontSize.Large
                    FontSize.Default.storedValue -> FontSize.Default
                    FontSize.Largest.storedValue -> FontSize.Largest
                    else -> FontSize.Default
                }
            }
        }
    }

    init {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val inflater = LayoutInflater.from(parentView.context)
        // Passing false for attachToRoot only uses the parent for layout parameters; the view is
        // attached further down with explicit ConstraintLayout params. The parent must be a
        // ViewGroup or the cast throws.
        panelView = inflater.inflate(
            LayoutResources.view_bible_bottom_font_setting,
            parentView as ViewGroup,
            false,
        )
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        fontTitleView = panelView.findViewById<TextView>(ViewIds5.fontTitleView)!!
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        fontSizeLayout = panelView.findViewById<View>(ViewIds5.fontSizeLayout)!!
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        seekBar = panelView.findViewById<BubbleSeekBar>(ViewIds5.seekBar)!!
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        fontSmallView = panelView.findViewById<TextView>(ViewIds5.fontSmallView)!!
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        fontBigView = panelView.findViewById<TextView>(ViewIds5.fontBigView)!!
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        bgTitleView = panelView.findViewById<TextView>(ViewIds5.bgTitleView)!!
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        lightThemeView = panelView.findViewById<TextView>(ViewIds5.lightThemeView)!!
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        eyeCareThemeView = panelView.findViewById<TextView>(ViewIds5.eyeCareThemeView)!!
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        nightThemeView = panelView.findViewById<TextView>(ViewIds5.nightThemeView)!!
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        closeView = panelView.findViewById<TextView>(ViewIds5.closeView)!!
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        // Pins the panel to the parent's bottom edge (0 is the parent id), full width and its own
        // height.
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.bottomToBottom = 0
        // Negative margins of 1dp push the panel one pixel-density unit past the start, end and
        // bottom edges of the parent.
        val negMargin = -AppContext.dpToPx(1f)
        params.setMarginStart(negMargin)
        params.setMarginEnd(negMargin)
        params.bottomMargin = negMargin
        panelView.setLayoutParams(params)

        (parentView as ViewGroup).addView(panelView)
        // INVISIBLE rather than GONE keeps the panel in layout, so it has a measured height that
        // show can use as its starting offset.
        panelView.setVisibility(View.INVISIBLE)

        // Any later callback that reports this same value is ignored, because applyFontSize
        // returns early when the progress equals the current scale.
        seekBar.setProgress(currentFontSize.scale)

        seekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(seekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                // Every progress report is passed on, whether or not the user caused it.
                onProgressChanged(progressFloat)
            }

            override fun getProgressOnFinally(seekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
            }

            override fun getProgressOnActionUp(seekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
            }
        })

        // Each theme button maps to one fixed ThemeColors value; clicks on the already active
        // theme only send the tracking event, because applyTheme returns early.
        lightThemeView.setDebouncedClickListener { view -> onLightThemeClick(view) }
        eyeCareThemeView.setDebouncedClickListener { view -> onEyeCareThemeClick(view) }
        nightThemeView.setDebouncedClickListener { view -> onNightThemeClick(view) }
        closeView.setDebouncedClickListener { view -> onCloseClick(view) }

        // Colors the panel from the shared theme, so a new instance matches whatever was last
        // chosen or restored.
        applyThemeColors(currentTheme)
    }

    private fun onProgressChanged(progress: Float) {
        applyFontSize(progress)
    }

    private fun onLightThemeClick(_v: View) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // The event is reported before applyTheme, so it is sent even when Light is already
        // current.
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(
                Pair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
            ),
        )
        applyTheme(ThemeColors.Light)
    }

    private fun onEyeCareThemeClick(_v: View) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(
                Pair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
            ),
        )
        applyTheme(ThemeColors.EyeCare)
    }

    private fun onNightThemeClick(_v: View) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(
                Pair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
            ),
        )
        applyTheme(ThemeColors.Night)
    }

    private fun onCloseClick(_v: View) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        hide()
    }

    /**
     * The match uses exact float equality against each size's scale. Any progress that equals none
     * of Small, Large, Default or Largest, including values between steps, becomes Medium. The
     * listener runs first, then the value is persisted, then it is tracked with storedValue + 1 as
     * its parameter.
     */
    fun applyFontSize(progress: Float) {
        if (progress == currentFontSize.scale) return
        currentFontSize = when (progress) {
            FontSize.Small.scale -> FontSize.Small
            FontSize.Large.scale -> FontSize.Large
            FontSize.Default.scale -> FontSize.Default
            FontSize.Largest.scale -> FontSize.Largest
            else -> FontSize.Medium
        }
        onFontSizeChangedListener?.invoke()
        PreferenceStore.putInt(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            currentFontSize.storedValue,
        )
        DelegatingAdsFacade.INSTANCE.trackEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(
                Pair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    (currentFontSize.storedValue + 1).toString(),
                ),
            ),
        )
    }

    /**
     * Equal themes return before any side effect, so the listener, persistence and recoloring run
     * only on a real change.
     */
    fun applyTheme(theme: ThemeColors) {
        if (theme == currentTheme) return
        currentTheme = theme
        onThemeChangedListener?.invoke(theme)
        PreferenceStore.putInt(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            theme.storedValue,
        )
        applyThemeColors(theme)
    }

    fun show() {
        // The event is sent only on a hidden-to-shown transition, so repeated show calls do not
        // report it again.
        if (!visible) {
            DelegatingAdsFacade.INSTANCE.trackEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                emptyMap<String, String>(),
            )
        }
        visible = true
        // Cancels a delayed GONE from an earlier hide; otherwise calling show during the 200 ms
        // slide-down would let the panel vanish right after it reappeared.
        panelView.removeCallbacks(hideRunnable)
        if (panelView.getVisibility() != View.VISIBLE) {
            // Starts a hidden panel one full height below its resting place, so it slides up into
            // view. A panel caught mid-hide keeps its current offset and slides back from there.
            panelView.setTranslationY(panelView.height.toFloat())
        }
        panelView.setVisibility(View.VISIBLE)
        panelView.animate().translationY(0f).setDuration(200).start()
    }

    fun hide() {
        visible = false
        panelView.animate()
            .translationY(panelView.height.toFloat())
            .setDuration(200)
            .start()
        panelView.removeCallbacks(hideRunnable)
        // The 200 ms delay matches the animation length, so the view becomes GONE only after it
        // has slid fully out. Removing the old callback first leaves at most one pending hide.
        panelView.postDelayed(hideRunnable, 200)
    }

    /**
     * Reports the logical flag, so it turns false as soon as hide is called, even while the panel
     * is still animating.
     */
    val isVisible: Boolean get() = visible

    private fun hidePanel() {
        panelView.setVisibility(View.GONE)
    }

    /**
     * Recolors every view from the given colors without touching currentTheme, so callers can
     * preview a theme without storing it.
     */
    fun applyThemeColors(colors: ThemeColors) {
        panelView.setBackgroundResource(colors.background)
        fontTitleView.setTextColor(colors.titleTextColor)
        bgTitleView.setTextColor(colors.titleTextColor)
        fontSmallView.setTextColor(colors.textColor)
        fontBigView.setTextColor(colors.textColor)
        closeView.setTextColor(colors.textColor)
        fontSizeLayout.setBackgroundResource(colors.fontSizeBackground)
        seekBar.setTrackColor(colors.trackColor)
        seekBar.setSecondTrackColor(colors.accentColor)
        seekBar.setThumbColor(colors.accentColor)
        lightThemeView.setBackgroundResource(colors.lightBackground)
        eyeCareThemeView.setBackgroundResource(colors.eyeCareBackground)
        nightThemeView.setBackgroundResource(colors.nightBackground)
    }
}
