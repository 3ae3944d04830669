package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Explains why the app asks for the notification permission; its positive button asks for it. */
class WeightPermissionDialog : DialogFragment() {
    private var onGrant: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var titleRes = 0
    private var messageRes = 0

    fun setOnGrant(block: () -> Unit) {
        onGrant = block
    }

    fun setOnCancel(block: () -> Unit) {
        onCancel = block
    }

    fun setTitleAndMessage(title: Int, message: Int): WeightPermissionDialog {
        titleRes = title
        messageRes = message
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // made again by the system without its texts and callbacks: it goes, as its screen asks again
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok) { _, _ -> onGrant?.invoke() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel?.invoke() }
            .create()
}
