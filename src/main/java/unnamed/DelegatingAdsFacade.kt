package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.app.callbacks.LifecycleCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// An object, so that Kotlin callers reach it by name and Java callers through INSTANCE.
object DelegatingAdsFacade : Tracker, AdManager, ResourceProvider, SavedListProvider {

    @JvmField
    var application: Application? = null

    @JvmField
    var provider: AdsConfig? = null

    fun init(app: Application, facade: AdsConfig) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        Logger2.log("", XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        application = app
        provider = facade
        PreferenceStore.init(app)
    }

    override fun trackEvent(name: String, data: Map<*, *>?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + name +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + data
        )
        provider?.eventTracker?.trackEvent(name, data)
    }

    override fun loadAd(context: Context, placement: String, callback: RequestCallback?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        provider?.adManager?.loadAd(context, placement, callback)
    }

    fun loadAd(context: Context, placement: String) = loadAd(context, placement, null)

    override fun getSavedList(): StateFlow<*> {
        val list = provider?.savedListProvider?.savedList
        Logger2.log(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + list)
        return list ?: MutableStateFlow(null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSettings(): StateFlow<Map<String, Any?>> {
        val settings = provider?.resourceProvider?.settings as StateFlow<Map<String, Any?>>?
        Logger2.log(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + settings)
        return settings ?: MutableStateFlow(emptyMap())
    }

    @Suppress("UNCHECKED_CAST")
    override fun getClock(): StateFlow<Map<String, Any?>> {
        val clock = provider?.resourceProvider?.clock as StateFlow<Map<String, Any?>>?
        Logger2.log(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + clock)
        return clock ?: MutableStateFlow(emptyMap())
    }

    override suspend fun awaitReady() {
        provider?.adManager?.awaitReady()
    }

    override fun hasAd(placement: String): Boolean {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val hasAd = provider?.adManager?.hasAd(placement) ?: false
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + hasAd
        )
        return hasAd
    }

    override fun requestAd(context: Context, placement: String, onlyIfAvailable: Boolean, callback: RequestCallback?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + onlyIfAvailable
        )
        provider?.adManager?.requestAd(context, placement, onlyIfAvailable, callback)
    }

    override fun presentAd(placement: String, context: Activity, viewLifeCycleOwner: LifecycleOwner?, callbacks: LifecycleCallbacks?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + placement +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        provider?.adManager?.presentAd(placement, context, viewLifeCycleOwner, callbacks)
    }

    override fun showAd(context: Context, placement: String, options: Map<String, String>?, callback: RequestCallback?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        provider?.adManager?.showAd(context, placement, options, callback)
    }

    override fun preloadAd(
        position: String,
        activity: Activity?,
        lifecycleOwner: LifecycleOwner?,
        background: Boolean,
        mediator: StringCallback?,
        callbacks: LifecycleCallbacks?
    ) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + position +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + background +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + mediator
        )
        provider?.adManager?.preloadAd(position, activity, lifecycleOwner, background, mediator, callbacks)
    }

    override fun showBanner(
        position: String,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner?,
        options: AdDisplayOptions?,
        callbacks: LifecycleCallbacks?
    ) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        provider?.adManager?.showBanner(position, parent, lifecycleOwner, options, callbacks)
    }

    override fun canShow(position: String): Boolean {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val canShow = provider?.adManager?.canShow(position) ?: false
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + position +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + canShow
        )
        return canShow
    }
}
