/*
 * Connects an interstitial ad SDK to BaseOverlay. prepare creates and loads an ad, keeps it in
 * interstitial and then registers. One shared listener turns SDK callbacks into BaseOverlay calls
 * such as setScale with the eCPM, setData, show, dismiss and the failure reports. onCreateView
 * needs an Activity and a ready ad. It builds another instance for the same config id, attaches
 * the same listener and shows it, naming the scenario when name is set. The reporting getters read
 * network firm ids and fall back to 0.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.interstitial.api.TUInterstitial
import com.torvolia.interstitial.api.TUInterstitialListener

internal class InterstitialAdapter(config: AdConfig2) : BaseOverlay(config) {

    /**
     * Set only by prepare. getSlotType builds a new instance while this is still null.
     */
    private var interstitial: TUInterstitial? = null

    /**
     * Both the ad from prepare and each ad built in onCreateView use this one object, so its
     * callbacks can come from either instance.
     */
    private val listener = object : TUInterstitialListener {
        override fun onInterstitialAdLoaded() {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
            // Failures while reading the eCPM are ignored.
            runCatching { interstitial?.let { setScale(it.checkAdStatus().tuTopAdInfo.ecpm) } }
            // Runs whether or not reading the eCPM above succeeded.
            dismiss()
        }

        override fun onInterstitialAdLoadFail(error: AdError?) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${error?.code}" +
                    "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${error?.desc}" +
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
            // A null error, or null code or desc, is replaced by fixed fallback text, so the pair
            // always holds two non-null strings.
            dismissWithError(
                TextPair(
                    error?.code ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    error?.desc ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
            )
        }

        override fun onInterstitialAdClicked(adInfo: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
            // A click is forwarded as notifyShown; there is no separate click report.
            notifyShown()
        }

        override fun onInterstitialAdShow(adInfo: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
            // Failures while reading the eCPM are ignored.
            runCatching { adInfo?.let { setScale(it.ecpm) } }
            // getSlotId later casts data to TUAdInfo to read the firm id.
            setData(adInfo)
            show()
        }

        override fun onInterstitialAdClose(adInfo: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
            // This is the only callback that calls markShown.
            markShown()
        }

        // The video start and end callbacks only log and change no state.
        override fun onInterstitialAdVideoStart(adInfo: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
        }

        override fun onInterstitialAdVideoEnd(adInfo: TUAdInfo?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
        }

        override fun onInterstitialAdVideoError(error: AdError?) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
            // Video errors report through notifyFailed, while load failures go through
            // dismissWithError.
            notifyFailed(
                TextPair(
                    error?.code ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    error?.desc ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
            )
        }
    }

    /**
     * The listener is attached before load() so that load callbacks reach it. register() runs only
     * after loading has started.
     */
    override fun prepare(context: Context) {
        TUInterstitial(context, config.id).also {
            interstitial = it
            it.setAdListener(listener)
            it.load()
        }
        register()
    }

    override fun onCreateView(context: Context, parent: ViewGroup?) {
        // Any context that is not an Activity gives null here, and the method reports failure
        // without showing anything.
        val activity = context as? Activity

        if (activity == null) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
            )
            return
        }

        // This is a fresh instance for the same config id, not the stored interstitial. Readiness
        // is checked on it.
        val ad = TUInterstitial(context, config.id)

        // A null or empty name skips both entryAdScenario and the show overload that takes a
        // scenario.
        val scenario = name
        if (!scenario.isNullOrEmpty()) {
            TUInterstitial.entryAdScenario(uniqueId, config.name)
        }

        // If the ad is not ready, failure is reported and the method returns before the listener
        // is attached or show is called.
        if (!ad.isAdReady()) {
            Logger2.w(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
            )
            return
        }

        // Attached before show so the show, click and close callbacks reach the shared listener.
        ad.setAdListener(listener)

        if (!scenario.isNullOrEmpty()) {
            ad.show(activity, scenario)
        } else {
            ad.show(activity)
        }
    }

    /**
     * Uses the loaded instance, or else a new one. A null status or null top ad info gives firm id
     * 0, so with no loaded ad the result is "0".
     */
    override fun getSlotType(): String = ((interstitial ?: TUInterstitial(appContext, config.id))
            .checkAdStatus()
            ?.tuTopAdInfo
            ?.networkFirmId ?: 0).toString()
    override fun getPlacement(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    /**
     * Returns "0" while data is not a TUAdInfo, for example before any show callback.
     */
    override fun getSlotId(): String = ((data as? TUAdInfo)?.networkFirmId ?: 0).toString()
    override fun getAdUnit(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Each call builds a new instance for the config id and checks readiness on it, not on
     * interstitial.
     */
    override fun isAvailable(): Boolean = TUInterstitial(appContext, config.id).isAdReady()

    companion object {
        private val TAG = XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf(),
        )
    }
}
