/*
 * Runs a verification flow with no visible UI for a host activity. onAttach takes the host as
 * VerifyCallback if it implements it; onCreate reads PageArgs and builds an ActivityResumeWatcher
 * whose success and error lambdas route to the finish methods. Once the view exists, startPolling
 * marks that a return is awaited, writes consent, and 300ms later opens LauncherTipsActivity. Each
 * onResume then checks isAdAllowed: allowed means success, the first resume is ignored, and a
 * later resume while still awaiting means failure. Every outcome cancels pending handler work and
 * reports through the callback, or finishes the host activity when there is none.
 */
package com.dz.wc

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.sytedex.LauncherTipsActivity
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ActivityResumeWatcher
import unnamed.Logger2
import unnamed.PageArgs
import unnamed.VerifyCallback
import unnamed.XorCipher
import unnamed.isAdAllowed
import unnamed.setConsent

/**
 * Headless-ish Fragment that reports the result via callback.
 */
class VerifyFragment : Fragment() {

    /**
     * Assigned in onCreate; startPolling, called from onViewCreated, depends on that having
     * happened first.
     */
    private lateinit var timer: ActivityResumeWatcher
    private var options: PageArgs = PageArgs()

    // ---- Callback to Host Activity ----
    private var callback: VerifyCallback? = null

    // 首次 onResume 只清除标记
    private var skipFirstResume = true

    /**
     * Set by startPolling and cleared only by the failing branch of onResume, so it separates a
     * return from the tips screen from ordinary resumes.
     */
    private val awaitingReturn = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Inside this lambda this refers to the fragment, so the task opens the tips screen for this
     * fragment; onDetach sets it to null so startPolling after detach does nothing.
     */
    private var pollTask: Runnable? = Runnable { pollActivity(this) }

    companion object {
        private val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        /**
         * Reached from the watcher's error lambda; converts that signal into finishWithError with
         * a fixed message.
         */
        private fun handleError(fragment: VerifyFragment) {
            Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            fragment.finishWithError(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Reached from the watcher's success lambda; passes the options flag through unchanged as
         * exitIfInteractive.
         */
        private fun handleSuccess(fragment: VerifyFragment) {
            Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            fragment.finishSuccess(fragment.options.isEnabled())
        }

        /**
         * The launcher's result is only logged; no field or callback reacts to it.
         */
        private fun onActivityResult(result: ActivityResult) {
            Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Only opens the tips screen while the host is neither finishing nor destroyed; otherwise
         * the single posted attempt is lost and is not rescheduled.
         */
        private fun pollActivity(fragment: VerifyFragment) {
            fragment.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    LauncherTipsActivity.start(activity)
                }
            }
        }
    }

    // -------------------- 基础 --------------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        // 宿主需实现 VerifyCallback，否则仅记录日志
        when (context) {
            is VerifyCallback -> callback = context
            else -> Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Kept as a field initializer because registerForActivityResult has to be called before the
     * fragment reaches the created state.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

        // 读取入参
        arguments?.getParcelable<PageArgs>(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))?.let {
            options = it
        }

        // 计时器（回调即由 finishXxx 统一处理）
        timer = ActivityResumeWatcher(
            requireContext(),
            lifecycle,
            { handleSuccess(this) },
            { handleError(this) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext())


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

        // Tied to view creation, so a recreated view posts the tips task again as long as pollTask
        // is still set.
        startPolling()
    }

    // -------------------- 生命周期 --------------------
    override fun onResume() {
        super.onResume()
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

        val ctx = context
        // Without a context the check cannot run, so the host activity is closed and no callback
        // is sent.
        if (ctx == null) {
            Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            activity?.finish()
            return
        } else {
            // 已允许
            val allowed = isAdAllowed(ctx)
            Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + allowed)
            // Checked before the skip flag, so even the very first resume reports success when
            // access is already granted.
            if (allowed) {
                finishSuccess(options.isEnabled())
                return
            }

            // The first resume is the fragment's own start, which comes before the 300ms task
            // shows the tips screen; for example: resume 1 is skipped, the tips screen covers the
            // host, and returning gives resume 2, which fails unless allowed.
            if (skipFirstResume) {
                skipFirstResume = false
                return
            }
            if (awaitingReturn.get() && !allowed) {
                awaitingReturn.set(false)
                finishFailure(options.isEnabled())
                return
            }
        }
    }

    override fun onDestroyView() {
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        // Drops the pending tips task so it cannot start an activity after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        pollTask = null
        callback = null
    }

    /**
     * With no host callback the only signal is closing the host activity, so success, failure and
     * error all look the same to a host without VerifyCallback.
     */
    fun finishSuccess(exitIfInteractive: Boolean) {
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + exitIfInteractive)
        handler.removeCallbacksAndMessages(null)
        callback?.onResult(true, exitIfInteractive)
        if (callback == null) activity?.finish()
    }

    fun finishFailure(exitIfInteractive: Boolean) {
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + exitIfInteractive)
        handler.removeCallbacksAndMessages(null)
        callback?.onResult(false, exitIfInteractive)
        if (callback == null) activity?.finish()
    }

    fun finishWithError(message: String?) {
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + message)
        handler.removeCallbacksAndMessages(null)
        callback?.onException(message)
        if (callback == null) activity?.finish()
    }

    fun startPolling() {
        val task = pollTask ?: return
        // Set before the task is posted so that the resume after returning from the tips screen is
        // judged a failure.
        awaitingReturn.set(true)
        timer.registerCallbacks()
        Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + options.isEnabled())
        val c = requireContext()
        // Consent is written as the inverse of the options flag before the tips screen opens.
        setConsent(c, !options.isEnabled())
        handler.postDelayed(task, 300)
    }
}
