package unnamed

import android.content.Context
import android.widget.Toast

// The settings pages' message line: show() puts a short message on screen.
class PreferenceState(private val context: Context) {
    fun show(message: String, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
