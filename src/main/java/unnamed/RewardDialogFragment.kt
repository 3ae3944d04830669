/*
 * Shows a non-cancelable dialog with a five-star rating row and reports which button closed it,
 * and with what rating. ProgressRing draws the stars and calls updateEnjoyButton on each change,
 * which swaps the confirm button text. Either button dismisses the dialog and writes a ClickResult
 * into resultState. resultFlow drops the initial Unit, casts to ClickResult and completes after
 * one value. The binding is cached, so a recreated view reuses the same root, and the dialog
 * window is made transparent and full width with 40 dp horizontal padding.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take

/**
 * Dialog fragment showing a 5-star rating.
 * Changing the rating updates the confirm button text; the buttons report the rating through [resultState].
 */
class RewardDialogFragment : BaseDialogFragment() {

    /**
     * A non-null value means onCreateView has already built the view, and later calls return that
     * same root instead of inflating again.
     */
    private var binding: RewardDialogBinding? = null
    private var progressRing: ProgressRing? = null
    /**
     * Starts at Unit so no ClickResult exists until a button is clicked; the Any type lets both
     * share one flow. ClickResult is not a data class, so each new instance counts as a distinct
     * value and is never conflated with the previous one.
     */
    val resultState = MutableStateFlow<Any>(Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment only applies setStyle if it runs before the dialog is created, which is
        // why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, StyleIds.Theme_AppCompat_Light_Dialog)
        // Back press and outside touches do not dismiss, so in the code here dismissal comes from
        // the two button handlers.
        isCancelable = false // User can't cancel the dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * onStart runs every time the dialog is shown again; this flag limits the window setup
             * below to the first start of this Dialog instance.
             */
            private var started = false

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
            }

            override fun onStart() {
                super.onStart()
                if (started) return
                started = true

                // If there is no window, setup is skipped and started stays true, so it is not
                // retried on a later start.
                val win = window ?: return

                // Make dialog background transparent
                win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Set dialog to fill width
                win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                // Add horizontal padding
                val content = win.decorView
                // When the decor view has not been laid out yet, or a layout is pending, the
                // padding is deferred to a one-shot listener; otherwise it is applied at once.
                if (!(ViewCompat.isLaidOut(content) && !content.isLayoutRequested)) {
                    content.addOnLayoutChangeListener(PaddingLayoutListener(this@RewardDialogFragment))
                } else {
                    // Converts 40 dp to pixels and truncates, e.g. density 2.75 gives 110 px per
                    // side; top and bottom padding are kept.
                    val pad = (40 * resources.displayMetrics.density).toInt()
                    content.setPadding(pad, content.paddingTop, pad, content.paddingBottom)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Return cached view if available
        binding?.let { existingBinding ->
            val existingView = existingBinding.root
            (existingView.parent as? ViewGroup)?.removeView(existingView)
            // A View can have only one parent, so the cached root is detached from its old
            // container before being returned for reuse.
            return existingView
        }

        val newBinding = RewardDialogBinding.inflate(inflater, container, false)
        // Also sizes each star at 24 dp, e.g. density 3.0 gives 72 by 72 px.
        val density = resources.displayMetrics.density

        // Initialize progress ring with 5 stars
        progressRing = ProgressRing(
            newBinding.progressContainer,
            5,
            StarIcons.plrev_ic_star_sel,
            StarIcons.plrev_ic_star_nor
        )
            .setWidth((24 * density).toInt())
            .setHeight((24 * density).toInt())
            .setOnProgressChanged { value ->
                updateEnjoyButton(value.toInt())
            }

        progressRing!!.start()
        progressRing!!.setMaxProgress(5)

        // Stored only after the ring is configured, so the cache check above always finds a fully
        // set-up view.
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every onViewCreated, including for a reused view, and replaces the listeners set
        // on the previous pass.
        binding?.let { currentBinding ->
            // "Later" button
            currentBinding.laterButton.setOnClickListener {
                onLaterClicked()
            }

            // Confirm button
            currentBinding.confirmButton.setOnClickListener {
                onConfirmClicked()
            }
        }
    }

    /**
     * Emits the first click result set on [resultState].
     */
    fun resultFlow(): Flow<ClickResult> {
        // ResultFlow removes the Unit start value and ClickResultFlow casts what remains. Because
        // a StateFlow replays its current value, a collector that starts after a click receives
        // that result immediately, and take(1) then ends the flow.
        return ClickResultFlow(ResultFlow(resultState))
            .take(1)
    }

    /**
     * Updates the enjoy button text based on rating.
     */
    private fun updateEnjoyButton(rating: Int) {
        Logger2.debug(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + rating
        )

        // Only a rating of 5 selects the first text; ratings 1 to 4, and 0, select the second.
        if (rating > 4){
            binding?.confirmButton?.text = getString(EnjoyDialogIds.plrev_enjoy_btn_pos)
        } else {
            binding?.confirmButton?.text = getString(EnjoyDialogIds.plrev_enjoy_btn_pos2)
        }
    }

    /**
     * Handles "Later" button click.
     * Dismisses dialog and reports current rating.
     */
    private fun onLaterClicked() {
        Logger2.debug(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        // The state-loss variant avoids the exception a plain dismiss throws once the fragment's
        // state is saved.
        dismissAllowingStateLoss()
        // Falls back to 0 when the ring is null; false in the second field marks the Later button.
        resultState.value = ClickResult(progressRing?.progress ?: 0, false)
    }

    /**
     * Handles confirm button click.
     * Dismisses dialog and reports current rating.
     */
    private fun onConfirmClicked() {
        Logger2.debug(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        dismissAllowingStateLoss()
        // true in the second field marks the confirm button, so collectors can tell the two exits
        // apart.
        resultState.value = ClickResult(progressRing?.progress ?: 0, true)
    }

    /**
     * Adjusts horizontal padding when dialog layout is calculated.
     */
    private class PaddingLayoutListener(
        private val fragment: RewardDialogFragment
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first because setPadding below triggers another layout, which would
            // otherwise call this listener again.
            v.removeOnLayoutChangeListener(this)
            // Fragment resources require an attached fragment; reading them after detach throws
            // IllegalStateException.
            val pad = (40 * fragment.resources.displayMetrics.density).toInt()
            v.setPadding(pad, v.paddingTop, pad, v.paddingBottom)
        }
    }

    companion object {
        private val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        /**
         * Creates a new instance of the reward dialog.
         */
        fun create(): RewardDialogFragment {
            // Returns a fresh instance with no arguments; any state is set up later in the
            // lifecycle callbacks.
            return RewardDialogFragment()
        }
    }

    /**
     * Result containing the rating and whether the confirm button was clicked.
     */
    class ClickResult(
        val progress: Int,
        val bing: Boolean
    )

    /**
     * Flow operator that casts upstream values to ClickResult.
     */
    private class ClickResultFlow(
        private val upstream: Flow<Any?>
    ) : Flow<ClickResult> {
        override suspend fun collect(collector: FlowCollector<ClickResult>) {
            // Each collect call wraps the given collector, so the cast below is applied to every
            // upstream value.
            upstream.collect(ClickResultCollector(collector))
        }

        private class ClickResultCollector(
            private val downstream: FlowCollector<ClickResult>
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Any value that is not a ClickResult would throw ClassCastException here; in
                // resultFlow only ClickResult values arrive, because ResultFlow sits upstream.
                downstream.emit(value as ClickResult)
            }
        }
    }

    /**
     * Flow operator that filters out non-ClickResult values.
     */
    private class ResultFlow(
        private val upstream: Flow<Any?>
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect(ResultCollector(collector))
        }

        private class ResultCollector(
            private val downstream: FlowCollector<Any?>
        ) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Drops the Unit initial value of resultState and anything else that is not a
                // ClickResult.
                if (value is ClickResult) {
                    downstream.emit(value)
                }
            }
        }
    }
}
