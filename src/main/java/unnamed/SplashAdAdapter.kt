/*
 * Drives a TUSplashAd splash ad inside the BaseOverlay lifecycle. prepare creates the ad, starts
 * loading and registers; onCreateView later shows an ad in the container returned by attachTo, but
 * only for an Activity context whose ad reports ready. The shared listener forwards SDK callbacks
 * to the base class: a load records eCPM and dismisses, display stores the info and shows,
 * dismissal marks shown and destroys, and a timeout or no-fill dismisses with an error.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.splashad.api.TUSplashAd
import com.torvolia.splashad.api.TUSplashAdExtraInfo
import com.torvolia.splashad.api.TUSplashAdListener

/**
 * 开屏广告 Adapter
 * - 行为：onCreateView() 被调用时展示广告；展示前校验 Context 是否为 Activity。
 * - 实现：依赖基类（BaseOverlay）提供的数据/展示能力。
 */
class SplashAdAdapter(
    config: AdConfig2
) : BaseOverlay(config) {
    companion object {
        val logTag: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Set only by prepare; onAdLoaded and getSlotType handle it still being null.
     */
    private var splashAd: TUSplashAd? = null

    /**
     * The same listener is passed to each TUSplashAd built here with one, so callbacks from
     * prepare's ad and onCreateView's ad reach the same handlers.
     */
    private val listener = object : TUSplashAdListener {
        override fun onAdClick(info: TUAdInfo?) {
            Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyShown()
        }

        override fun onAdDismiss(info: TUAdInfo?, extraInfo: TUSplashAdExtraInfo?) {
            Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            markShown()
            destroy()
        }

        override fun onAdLoadTimeout() {
            Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            dismissWithError(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
        }

        override fun onAdLoaded(isReady: Boolean) {
            Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            // runCatching stops a throw from the status chain or from setScale from skipping
            // dismiss().
            runCatching { splashAd?.let { setScale(it.checkAdStatus().getTUTopAdInfo().getEcpm()) } }
            dismiss()
        }

        override fun onAdShow(info: TUAdInfo?) {
            Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            runCatching { info?.getEcpm()?.let { setScale(it) } }
            // getSlotId later reads the network firm id from getData() as a TUAdInfo.
            setData(info)
            show()
            notifyHidden()
        }

        override fun onNoAdError(error: AdError?) {
            Logger2.w(
                logTag,
                StringBuilder()
                    .append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    .append(error?.getCode())
                    .append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    .append(error?.getDesc())
                    .append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                    .toString()
            )
            dismissWithError(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
        }
    }

    override fun onCreateView(
        context: Context,
        group: ViewGroup,
    ) {
        // Any non-Activity Context reports failure through notifyFailed before any ad object is
        // created.
        if (context !is Activity) {
            Logger2.w(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        // A new instance is built here instead of reusing splashAd, and readiness is checked on
        // this one.
        val ad = TUSplashAd(context, config.id, listener)
        val ph = getPlacement()
        // The scenario is entered only for a non-empty placement; the same check later picks the
        // show overload that takes the placement.
        if (!ph.isNullOrEmpty()) {
            TUSplashAd.entryAdScenario(getUniqueId(), config.name)
        }
        val ready = ad.isAdReady()
        if (!ready) {
            Logger2.w(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        val targetGroup = attachTo(group)
        if (!ph.isNullOrEmpty()) {
            ad.show(context, targetGroup, ph)
        } else {
            ad.show(context, targetGroup)
        }
    }

    override fun getPlacement(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Falls back to a new TUSplashAd with no listener when prepare has not run, and to 0 when the
     * status or top info is null.
     */
    override fun getSlotType(): String =
        ((splashAd ?: TUSplashAd(appContext, config.id, null))
            .checkAdStatus()?.getTUTopAdInfo()?.getNetworkFirmId() ?: 0).toString()

    /**
     * Yields "0" when getData() is not a TUAdInfo.
     */
    override fun getSlotId(): String = ((getData() as? TUAdInfo)?.getNetworkFirmId() ?: 0).toString()

    override fun getAdUnit(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Builds a new TUSplashAd on appContext on each call and reports its readiness; splashAd is
     * not consulted.
     */
    override fun isAvailable(): Boolean = TUSplashAd(appContext, config.id, listener).isAdReady()

    override fun prepare(context: Context) {
        splashAd = TUSplashAd(context, config.id, listener)
        splashAd?.loadAd()
        register()
    }

    override fun destroy() {
        super.destroy()
    }
}
