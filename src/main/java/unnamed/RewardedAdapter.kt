/*
 * Loads an AppLovin MAX interstitial for this overlay's uniqueId and maps the SDK's listener
 * callbacks onto BaseOverlay lifecycle calls. It then shows the ad in the Activity found for the
 * host context. prepare must run before onCreateView, because interstitialAd stays null until then
 * and creation fails. destroy releases the SDK ad and clears the field, so isAvailable is false
 * afterwards.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

class RewardedAdapter(config: AdConfig2) : BaseOverlay(config) {

    @JvmField
    var interstitialAd: MaxInterstitialAd? = null

    /**
     * onCreated runs before any check, so it runs even when showing fails. The checks then run in
     * order (ad exists, ad ready, Activity found), and the first one that fails reports through
     * notifyFailed and returns without showing.
     */
    override fun onCreateView(hostContext: Context, parent: ViewGroup) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val ad = interstitialAd
        onCreated()

        if (ad == null) {
            Logger2.warn(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            notifyFailed(TextPair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            ))
            return
        }

        if (!isAvailable()) {
            notifyFailed(TextPair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            ))
            return
        }

        // showAd needs an Activity, which findActivity resolves from the host context or the
        // parent view.
        val activity: Activity? = findActivity(hostContext, parent)
        if (activity == null) {
            notifyFailed(TextPair(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            ))
            return
        }

        name?.length
        ad.showAd(activity)
    }

    /**
     * Slot type and slot id both return the network name of the MaxAd stored in data, or an empty
     * string when data is not a MaxAd, for example before any load.
     */
    override fun getSlotType(): String {
        val networkName = (data as? MaxAd)?.networkName
        return networkName ?: ""
    }
    override fun getPlacement(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    override fun getSlotId(): String {
        val networkName = (data as? MaxAd)?.networkName
        return networkName ?: ""
    }
    override fun getAdUnit(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    /**
     * False when no ad exists, and otherwise the SDK's own isReady flag.
     */
    override fun isAvailable(): Boolean = interstitialAd?.isReady == true

    /**
     * The listener is attached before loadAd so that no load callback is missed. The field is
     * stored and register is called before loading starts.
     */
    override fun prepare(hostContext: Context) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val unitId = uniqueId
        Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + unitId)

        val ad = MaxInterstitialAd(unitId, hostContext)
        ad.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // The loaded ad is stored first so the slot getters can read its network name.
                setData(maxAd)
                // Revenue is scaled by 1000, so 0.002 becomes 2.0.
                setScale(maxAd.revenue * 1000)
                dismiss()
            }
            override fun onAdDisplayed(maxAd: MaxAd) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                setData(maxAd)
                setScale(maxAd.revenue * 1000)
                // The display callback records the same ad and revenue, then calls show.
                show()
            }
            override fun onAdClicked(maxAd: MaxAd) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // A click is reported through notifyShown.
                notifyShown()
            }
            override fun onAdHidden(maxAd: MaxAd) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Hiding the ad calls markShown.
                markShown()
            }
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                Logger2.warn(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + ad + " " + error)
                // Display failures report the SDK error code and message through notifyFailed,
                // while load failures below go through dismissWithError.
                notifyFailed(TextPair(error.code.toString(), error.message))
            }
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                Logger2.warn(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adUnitId + " " + error)
                dismissWithError(TextPair(error.code.toString(), error.message))
            }
        })

        // Stored before loading so isAvailable and onCreateView can see the ad.
        interstitialAd = ad
        register()
        ad.loadAd()
    }

    /**
     * The base cleanup runs first, then the SDK ad is destroyed and the field cleared, so a later
     * onCreateView fails its null check.
     */
    override fun destroy() {
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    companion object {
        /**
         * Exposed as a static field on the class for Java callers.
         */
        @JvmField
        val logTag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
}
