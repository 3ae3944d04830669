/*
 * Shows a child dialog only after an access check allows it, with subclasses supplying the dialog
 * through createDialog and reacting through onConfirmed and onDismissed. showDialog and
 * confirmDialog each launch a coroutine in the fragment's lifecycle scope and pass
 * AccessCheck.request a callback that saves a result code and calls onConfirmed when access is
 * granted. Both return early when the result's second flag is true; otherwise they notify
 * RequestEvents, and showDialog also shows the dialog. The dialog field is shared state that is
 * set when the dialog is shown, cleared on confirm or dismiss, and dismissed in onDestroyView.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.io.ko.AccessCheck
import kotlinx.coroutines.launch

abstract class BaseDialogFragment2<VB : BindingBase>(
    layoutResId: Int,
) : BaseFragment<VB>(layoutResId) {
    private val logTag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    /**
     * Non-null only while a dialog created here is shown, so showDialogFragment uses it to avoid
     * stacking a second dialog.
     */
    private var dialog: BaseDialogFragment? = null
    /**
     * Null by default, in which case confirmDialog saves nothing on grant, so subclasses override
     * it to have a code saved.
     */
    open val resultCode: Int? = null

    open val onConfirm: () -> Unit = { confirmDialog() }

    // Dismisses the shown dialog and reports the dismissal.
    open val onDismiss: () -> Unit = {
        dialog?.dismissAllowingStateLoss()
        dialog = null
        onDismissed()
    }

    /**
     * Runs the access check and shows the dialog once resumed, unless the
     * check reports the request as already handled.
     */
    open fun showDialog(resultCode: Int) {
        context?.let { context ->
            lifecycleScope.launch {
                val result = AccessCheck.request(context, false) { granted ->
                    Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + granted)
                    if (granted) {
                        ResultCodes.save(resultCode)
                        onConfirmed()
                    }
                }
                if (result.second) {
                    return@launch
                }
                RequestEvents.notifyUnhandled()
                // withResumed suspends until the fragment is at least resumed, so the dialog
                // transaction does not run while the fragment is stopped.
                lifecycle.withResumed {
                    showDialogFragment()
                }
            }
        } ?: Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    }

    open fun showDialogFragment() {
        if (dialog == null) {
            dialog = createDialog()
            dialog?.show(childFragmentManager, dialog!!.javaClass.simpleName)
        }
    }

    /**
     * Return dialog fragment instance.
     */
    abstract fun createDialog(): BaseDialogFragment?

    /**
     * Called when dialog was confirmed.
     */
    abstract fun onConfirmed()

    /**
     * Called when dialog was dismissed.
     */
    abstract fun onDismissed()

    fun confirmDialog() {
        context?.let { context ->
            lifecycleScope.launch {
                val result = AccessCheck.request(context, false) { granted ->
                    Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + granted)
                    if (granted) {
                        resultCode?.let { ResultCodes.save(it) }
                        dialog?.dismissAllowingStateLoss()
                        // Clearing the reference lets a later showDialogFragment call create a
                        // fresh dialog instead of skipping.
                        dialog = null
                        onConfirmed()
                    }
                }
                if (result.second) {
                    return@launch
                }
                RequestEvents.notifyUnhandled()
            }
        } ?: Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    }

    override fun onDestroyView() {
        dialog?.dismissAllowingStateLoss()
        super.onDestroyView()
    }
}
