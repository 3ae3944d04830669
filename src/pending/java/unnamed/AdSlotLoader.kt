package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicInteger

class AdSlotLoader(private val adUnitId: String, private val listener: AdLoadListener?) :
    TaggedValue(8, adUnitId) {

    private val loadState = AtomicInteger(0)
    private var container: ViewGroup? = null

    fun getStateValue(): Int = loadState.get()

    fun getContainer(): View? = container

    fun load(context: Context, lifecycleOwner: AdLoadOwner) {
        IpBlocklist.decodeJunkless(byteArrayOf(), byteArrayOf())
        if (!loadState.compareAndSet(0, 1)) return
        notifyStateChanged()
        if (container == null) {
            container = AdContainerView(context)
        }
        val location = ServiceLocator3.INSTANCE.getLoggerFactoryOrDefault()
        val requester = ContainerAdTarget(container!!)
        val analytics = location.getAnalyticsProvider()?.get()
        AdLoader.loadAd(
            adUnitId,
            null,
            requester,
            lifecycleOwner,
            analytics,
            null,
            object : AdLoadCallback {
                override fun onLoaded(ad: AdInstance) {
                    IpBlocklist.decodeJunkless(byteArrayOf(), byteArrayOf())
                    if (loadState.compareAndSet(1, 2)) {
                        notifyStateChanged()
                    }
                }

                override fun onFailed(ad: AdInstance, error: TextPair) {
                    IpBlocklist.decodeJunkless(byteArrayOf(), byteArrayOf())
                    if (loadState.compareAndSet(1, 8)) {
                        notifyStateChanged()
                    }
                }

                override fun onClicked(ad: AdInstance) {
                    IpBlocklist.decodeJunkless(byteArrayOf(), byteArrayOf())
                }

                override fun onClosed(ad: AdInstance) {
                    IpBlocklist.decodeJunkless(byteArrayOf(), byteArrayOf())
                }

                override fun onShown(ad: AdInstance) {
                    IpBlocklist.decodeJunkless(byteArrayOf(), byteArrayOf())
                    if (loadState.compareAndSet(2, 4)) {
                        notifyStateChanged()
                    }
                }
            },
            true
        )
    }

    private fun notifyStateChanged() {
        listener?.accept(this)
    }
}
