package unnamed

import android.content.Context

/** The device-wide search (the system's search service, ContextBase.isEnabled); the app has none to ask, so a
 *  search finds nothing. */
class RecentsProvider(context: Context) : ContextBase(context) {
    override fun search(query: String, callback: ResultCallback<Any>) {
        callback.onResult(query, ArrayList())
    }

    override fun cancel(interruptIfRunning: Boolean) {
    }

    companion object {
        /** Sets up the device search once; with no service there is nothing to set up. */
        fun prepare(context: Context) {
        }
    }
}
