package unnamed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

// The app-update check a screen runs while it loads: its listener hears the update intent once one is delivered
// (nothing in the app delivers one yet).
class Updater(private val context: Context, private val fragment: Fragment) {
    interface Listener {
        fun onResult(intent: Intent)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun deliver(intent: Intent) {
        listener?.onResult(intent)
    }
}
