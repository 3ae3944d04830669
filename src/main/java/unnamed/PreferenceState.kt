package unnamed

import android.content.Context
import android.widget.Toast

// The key a settings row records its clicks under (its own key).
fun resolvePrefKey(key: String): String = key

// The settings pages' message line: show() puts a short message on screen.
class PreferenceState(private val context: Context) {
    // Preference keys whose rows were clicked (ActionRow records each click).
    val clickedKeys = mutableSetOf<String>()

    fun markClicked(key: String) {
        clickedKeys.add(key)
    }

    fun show(message: String, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
