/*
 * Turns change notifications for one content URI into a flow. Collecting it registers an observer
 * that runs on the main looper and emits Unit once at the start.
 */
package unnamed

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object ContentFlows {
    /** Unit once when collected, then on each change of the content at [uri], while collected. */
    fun observeContent(context: Context, uri: Uri): Flow<Unit> = callbackFlow {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                trySend(Unit)
            }
        }
        context.contentResolver.registerContentObserver(uri, false, observer)
        trySend(Unit)
        // Suspends until collection stops, then unregisters the observer.
        awaitClose { context.contentResolver.unregisterContentObserver(observer) }
    }
}
