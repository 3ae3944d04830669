/*
 * Wraps an AppLovin MAX rewarded ad in the BaseOverlay lifecycle. prepare creates the SDK instance
 * for uniqueId and attaches a listener that turns each SDK callback into a BaseOverlay call. It
 * then stores the instance, calls register() and starts the load. onCreateView later shows the
 * loaded ad on an Activity found from the view's context, or reports a code/message failure pair.
 * The MaxAd stored through setData supplies the network name for getSlotId and getSlotType, and
 * destroy releases the SDK instance.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

class AppLovinRewardedAd(adapterContext: AdConfig2) : BaseOverlay(adapterContext) {

    companion object {
        val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Set in prepare and cleared in destroy; null means not prepared or already destroyed, which
     * isAvailable and onCreateView both treat as unavailable.
     */
    private var rewardedAd: MaxRewardedAd? = null

    override fun prepare(context: Context) {
        val adUnitId = uniqueId
        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + adUnitId)
        
        val adInstance = MaxRewardedAd.getInstance(adUnitId, context)
        // Every callback logs, then forwards to one BaseOverlay method; the pairing of SDK event
        // to method is exactly what each override calls.
        adInstance.setListener(object : MaxRewardedAdListener {
            override fun onAdClicked(maxAd: MaxAd) {
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                notifyShown()
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + maxAd + " " + maxError)
                // The failure pair carries the SDK error code as a string and the SDK message.
                notifyFailed(TextPair(maxError.code.toString(), maxError.message))
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                setData(maxAd)
                // The impression's revenue value is multiplied by 1000, so a revenue of 0.0025
                // gives a scale of 2.5.
                setScale(maxAd.revenue * 1000.0)
                show()
            }

            override fun onAdHidden(maxAd: MaxAd) {
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                markShown()
            }

            override fun onAdLoadFailed(unitId: String, maxError: MaxError) {
                Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + unitId + " " + maxError)
                dismissWithError(TextPair(maxError.code.toString(), maxError.message))
            }

            override fun onAdLoaded(maxAd: MaxAd) {
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // Storing the ad and scale on load as well as on display lets getSlotId report a
                // network name before the ad is shown.
                setData(maxAd)
                setScale(maxAd.revenue * 1000.0)
                dismiss()
            }

            override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                notifyHidden()
            }
        })
        
        // The instance is stored and register() called before loadAd, so isAvailable and destroy
        // can reach it as soon as loading starts.
        rewardedAd = adInstance
        register()
        adInstance.loadAd()
    }

    override fun getPlacement(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    
    override fun getAdUnit(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Network name of the last MaxAd passed to setData; an empty string when nothing was stored or
     * the data is not a MaxAd.
     */
    override fun getSlotId(): String = (getData() as? MaxAd)?.networkName ?: ""
    
    override fun getSlotType(): String = (getData() as? MaxAd)?.networkName ?: ""

    /**
     * Runs the base teardown first, then destroys the SDK instance once; a repeated call skips the
     * SDK part because the reference is already null.
     */
    override fun destroy() {
        super.destroy()
        rewardedAd?.let {
            it.destroy()
            rewardedAd = null
        }
    }

    /**
     * True only when an instance exists and the SDK reports it ready.
     */
    override fun isAvailable(): Boolean = rewardedAd?.isReady == true

    /**
     * onCreated runs before any check, so it happens on every path. Each of the three failure
     * cases yields a pair that reaches notifyFailed at the end, while the success path returns
     * right after showAd and skips it.
     */
    override fun onCreateView(context: Context, viewGroup: ViewGroup) {
        val ad = rewardedAd
        onCreated()
        
        val result = if (ad == null) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        } else if (!isAvailable()) {
            TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        } else {
            // showAd needs an Activity, so one is looked up from the context and the container
            // view.
            val activity = findActivity(context, viewGroup)
            
            if (activity == null) {
                TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            } else {
                getName()?.length
                ad.showAd(activity)
                return
            }
        }
        notifyFailed(result)
    }
}
