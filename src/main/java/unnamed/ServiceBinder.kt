/*
 * Binds to BindableService on demand and hands back its remote interface, but only after a
 * preference value loaded once in the background allows it. connect() stores that loaded value,
 * throws when it is false, and otherwise shares a single pending bind among callers. A disconnect
 * clears the shared bind so the following connect() binds anew.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.android.launcher3.util.c
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ServiceBinder(private val context: Context) {
    private val scope = MainScope() + CoroutineName(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    private val store = ServiceLocator.get(context)
    /**
     * Lazy, so PreferenceLoader.load() runs once on IO and every later await reuses its result.
     */
    private val binding by lazy {
        scope.async(Dispatchers.IO) {
            PreferenceLoader.load()
        }
    }

    // Cleared when the service disconnects so that the next call binds again.
    private var pendingBinding: Deferred<RemoteServiceStub>? = null

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun bindAndAwait(onDisconnected: () -> Unit) =
        withContext(Dispatchers.IO) {
            // Suspends until the first onServiceConnected arrives, then resumes with the binder
            // turned into the stub interface.
            val callback = suspendCancellableCoroutine<RemoteServiceStub> { continuation ->
                val intent = Intent(context, BindableService::class.java)
                ContextBinder.bind(intent, object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName, service: IBinder) {
                        // a reconnect calls this again: the first binding has answered already
                        if (continuation.isActive) continuation.resume(RemoteServiceStub.Stub.asInterface(service))
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        onDisconnected()
                    }
                })
            }
            callback
        }

    private suspend fun awaitBinding() = binding.await()

    @Throws(CancelledException::class)
    suspend fun connect(): RemoteServiceStub {
        // The value is written to the store before it is checked, so a false value is stored too.
        store.getPreference().setValue(awaitBinding())
        if (!awaitBinding()) {
            throw CancelledException()
        } else {
            // Callers arriving while a bind is in flight await the same Deferred instead of
            // binding twice.
            if (pendingBinding == null) {
                pendingBinding = scope.async {
                    bindAndAwait { pendingBinding = null }
                }
            }
            return pendingBinding!!.await()
        }
    }

    companion object {
        val INSTANCE = c(::ServiceBinder)
    }
}
