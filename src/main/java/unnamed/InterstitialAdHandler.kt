/*
 * Loads a Google Mobile Ads interstitial and shows it full screen on an activity, reporting each
 * stage to the BaseHost callbacks. prepare calls register and starts the load. On success the load
 * callback stores the ad and calls dismiss; on failure it calls dismissWithError with the error
 * code and message. onCreateView needs both a stored ad and an activity; it attaches full-screen
 * and paid-event listeners and then shows the ad. The ad field is shared state: isAvailable,
 * getSlotType and getSlotId read it, and dismissal clears it, so prepare must load another ad
 * before the next show.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdHandler(config: AdConfig2) : BaseHost(config) {
    /**
     * Stays null until onAdLoaded assigns it, and is reset to null once the shown ad is dismissed.
     */
    private var ad: InterstitialAd? = null

    init {
        XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
        setDelayed(true)
    }

    override fun onCreateView(context: Context, parent: ViewGroup?) {
        XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
        onCreated()
        // Copied to a local so the null check still holds for the rest of the method, because the
        // dismiss callback can set the ad field back to null.
        val interstitialAd = ad
        if (interstitialAd == null) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            return
        }
        // Showing needs an Activity, so the method reports failure and stops when none can be
        // found from the context or parent.
        val activity = findActivity(context, parent)
        if (activity == null) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            return
        }
        // Both listeners are attached before show(activity) is called, so no event from the
        // display is missed.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                this@InterstitialAdHandler.notifyShown()
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Clearing the ad makes isAvailable return false until prepare loads a new one,
                // because a shown interstitial is not reused.
                this@InterstitialAdHandler.ad = null
                this@InterstitialAdHandler.markShown()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()
                )
                super.onAdFailedToShowFullScreenContent(adError)
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adError.code + " " + adError.message)
                notifyFailed(TextPair(adError.code.toString(), adError.message))
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Both onAdImpression and onAdShowedFullScreenContent call show(), so show can run
                // twice for one display.
                this@InterstitialAdHandler.show()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                this@InterstitialAdHandler.show()
            }
        }
        interstitialAd.onPaidEventListener = OnPaidEventListener { adValue ->
            XorCipher.decodeToString(
                byteArrayOf(),
                byteArrayOf()
            )
            Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adValue.valueMicros)
            // The scale is the value per thousand impressions: 2,500 micros gives 0.0025 and then
            // 2.5.
            setScale(adValue.valueMicros / 1_000_000.0 * 1000)
            // The record gets the value in whole currency units (2,500 micros becomes 0.0025), the
            // ad unit ID or a blank fallback, and the ad field as it is when the event arrives.
            setDataStore(
                AdRevenueInfo(
                    ad,
                    getPlacement(),
                    adValue.valueMicros / 1_000_000.0,
                    adValue.currencyCode,
                    getSlotId(),
                    ad?.adUnitId ?: "",
                    "",
                    getAdUnit()
                ).apply {
                    // precisionType is set after construction because the constructor has no
                    // parameter for it.
                    precisionType = adValue.precisionType
                }
            )
            cancel()
        }
        // Show is the last step, after both listeners are in place.
        interstitialAd.show(activity)
    }

    override fun getSlotType(): String {
        // Gives the name of the ad source that served the loaded ad, or a blank string when no ad
        // or adapter response info is present; getSlotId returns the same value.
        return ad?.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
    }

    override fun getPlacement(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun getSlotId(): String {
        return ad?.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
    }

    override fun getAdUnit(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun isAvailable(): Boolean = ad != null

    override fun prepare(context: Context) {
        XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
        val adUnitId = getConfig().id
        val adRequest = AdRequest.Builder().build()
        XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
        // register() runs before the load starts, so it always comes before either load callback.
        register()
        InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()
                )
                super.onAdLoaded(interstitialAd)
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // The ad is stored before dismiss() runs, so anything that dismiss triggers
                // already sees isAvailable() return true.
                this@InterstitialAdHandler.ad = interstitialAd
                this@InterstitialAdHandler.dismiss()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                XorCipher.decodeToString(
                    byteArrayOf(),
                    byteArrayOf()
                )
                super.onAdFailedToLoad(adError)
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adError.code + " " + adError.message)
                // A failed load leaves the ad field unchanged.
                dismissWithError(TextPair(adError.code.toString(), adError.message))
            }
        })
    }

    companion object {
        private val TAG = XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
