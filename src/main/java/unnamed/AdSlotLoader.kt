/*
 * Loads one ad slot into a lazily created frame layout and tracks its progress as a state code
 * that callers can poll. load moves the state from 0 to 1 and hands the container, lifecycle owner
 * and optional display options to AdLoader2. The callback then moves 1 to 2 when shown, 1 to 8 on
 * error and 2 to 4 when hidden, reporting each move to listener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

class AdSlotLoader(private val adUnitId: String, private val listener: AdLoadListener<AdSlotLoader>?) :
    TaggedValue2(8, adUnitId) {

    /**
     * 0 before load, 1 while loading, 2 shown, 4 hidden, 8 failed. It changes only by
     * compareAndSet, so a callback arriving in the wrong state is ignored.
     */
    private val loadState = AtomicInteger(0)
    private var container: ViewGroup? = null

    fun getStateValue(): Int = loadState.get()

    fun getContainer(): View? = container

    fun load(context: Context, lifecycleOwner: LifecycleOwner) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // Only the first call proceeds. Nothing resets the state to 0, so later calls return even
        // after a failure.
        if (!loadState.compareAndSet(0, 1)) return
        notifyStateChanged()
        if (container == null) {
            // Kept across calls so getContainer keeps returning the same view.
            container = StrictSizeFrameLayout(context)
        }
        val location = ServiceLocator3.INSTANCE.getLoggerFactoryOrDefault()
        val requester = ActivityProvider(container!!)
        // A null provider or null result passes null options. A result of another type throws at
        // the cast.
        val analytics = location.getAnalyticsProvider()?.get() as AdDisplayOptions?
        AdLoader2.loadAd(
            adUnitId,
            null,
            requester,
            lifecycleOwner,
            analytics,
            null,
            object : SystemStateListener {
                override fun onShown(ad: BaseOverlay) {
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    if (loadState.compareAndSet(1, 2)) {
                        notifyStateChanged()
                    }
                }

                override fun onChanged(ad: BaseOverlay?, error: TextPair) {
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    if (loadState.compareAndSet(1, 8)) {
                        notifyStateChanged()
                    }
                }

                override fun onAdded(ad: BaseOverlay) {
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                }

                override fun onRemoved(ad: BaseOverlay) {
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                }

                override fun onHidden(ad: BaseOverlay) {
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    if (loadState.compareAndSet(2, 4)) {
                        notifyStateChanged()
                    }
                }
            },
            true
        )
    }

    /**
     * Called after every successful state move, so the listener can read getStateValue from the
     * loader it receives.
     */
    private fun notifyStateChanged() {
        listener?.accept(this)
    }
}
