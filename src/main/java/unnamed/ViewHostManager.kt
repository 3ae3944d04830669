/*
 * Lazily resolves an AdsProvider through ServiceLocator2 and keeps one ViewAttachment, created by
 * attach and bound to the activity's content container. The attachment stays until the activity
 * reaches ON_DESTROY, when an observer detaches it and clears the field so a later attach can
 * create a new one. dispatchEvent forwards to the provider's openSettings, and both entry points
 * catch every Throwable and only log it.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * View Provider holder
 *
 * Maintains a reference to the ViewProvider that can be initialized at any time
 */
object ViewHostManager {

    private val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    private val lazyFactory = LazyFactory.create { createProvider() }

    private var host: ViewAttachment? = null

    @JvmStatic
    fun setHost(newHost: ViewAttachment?) {
        host = newHost
    }

    /**
     * Returns the lazily resolved provider, not the host field; it is null when ServiceLocator2
     * yields none.
     */
    fun getHost(): AdsProvider? = lazyFactory.value

    @JvmStatic
    fun attach(activity: ComponentActivity) {
        Logger2.debug(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))

        val provider = getHost() ?: return
        // A second attach while an attachment exists does nothing, so another activity is not
        // served until the first is destroyed.
        if (host != null) return

        val host = provider.createAttachment()
        // Stored before attaching, so a failed attach below still counts as attached and is still
        // detached on destroy.
        ViewHostManager.host = host

        val rootContainer = activity.findViewById<ViewGroup>(android.R.id.content)
        try {
            Logger2.debug(
                TAG,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + rootContainer
            )
            Logger2.debug(
                TAG,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + activity
            )

            host.attach(rootContainer!!, activity)

            Logger2.debug(
                TAG,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        } catch (e: Throwable) {
            if (Logger2.isDebug()) {
                e.printStackTrace()
            }
            Logger2.debug(
                TAG,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        }

        // Registered even when attach threw, so cleanup runs on every path that reaches this
        // point.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    Logger2.debug(
                        TAG,
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    activity.lifecycle.removeObserver(this)
                    host.detach()
                    // Clearing the field lets the next attach proceed.
                    setHost(null)
                }
            }
        })
    }

    @JvmStatic
    fun dispatchEvent(context: Context, msg: String = "") {
        try {
            getHost()?.openSettings(context, msg)
            Logger2.debug(
                TAG,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        } catch (e: Throwable) {
            if (Logger2.isDebug()) {
                e.printStackTrace()
            }
            Logger2.debug(
                TAG,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        }
    }

    private fun createProvider(): AdsProvider? =
        ServiceLocator2.resolve(AdsProvider::class.java)
}
