/*
 * Loads one interstitial ad through the PAG SDK and later shows it over a host activity, reporting
 * each step to the shared ecpm base class. prepare requests the ad and keeps it in interstitialAd,
 * and onCreateView shows it once it passes its checks. Load, show and revenue events go back to
 * the base class through calls such as setAd, dismiss, dismissWithError, notifyFailed and show.
 * The price passed to setScale is parsed from the SDK's revenue info at load, show and revenue
 * time, so prepare must succeed before onCreateView can display anything.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel

class PangleInterstitial(priceCpm: AdConfig2) : PangleEcpmBase(priceCpm) {
    /**
     * Set only by a successful load callback and null until then; a failed load leaves any earlier
     * value in place.
     */
    private var interstitialAd: PAGInterstitialAd? = null

    override fun onCreateView(activity: Context, view: ViewGroup) {
        val ad = interstitialAd

        // onCreated runs before any check, so the base class sees every show attempt, including
        // ones that fail right below.
        onCreated()

        // Each of the three guards reports a failure pair and returns early, so show is reached
        // only with a loaded, ready ad and a resolved host activity.
        if (ad == null) {
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        if (!isAvailable()) {
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        val hostActivity = findActivity(activity, view)

        if (hostActivity == null) {
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
            )
            return
        }

        // The callback is attached before show is called so that no event from this display is
        // missed.
        ad.setAdInteractionCallback(object : PAGInterstitialAdInteractionCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                Logger2.debug(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                notifyShown()
            }

            override fun onAdDismissed() {
                super.onAdDismissed()
                Logger2.debug(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                markShown()
            }

            override fun onAdReturnRevenue(ecpm: PAGAdEcpmInfo?) {
                super.onAdReturnRevenue(ecpm)
                Logger2.debug(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )

                setEcpmInfo(ecpm)
                // The cpm string is parsed to a double: a value such as "1.25" gives 1.25, while a
                // missing ecpm or a non-numeric cpm gives 0.0.
                setScale(ecpm?.cpm?.toDoubleOrNull() ?: 0.0)
                cancel()
            }

            override fun onAdShowFailed(error: PAGErrorModel) {
                super.onAdShowFailed(error)
                Logger2.warn(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error.errorCode + " " + error.errorMessage
                )
                notifyFailed(
                    TextPair(
                        error.errorCode.toString(),
                        error.errorMessage
                    )
                )
            }

            override fun onAdShowed() {
                super.onAdShowed()
                Logger2.debug(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                )
                setData(interstitialAd)
                // The price here comes from the show-time ecpm, not the win ecpm used at load, so
                // the scale can change between prepare and display.
                setScale(interstitialAd?.pagRevenueInfo?.showEcpm?.cpm?.toDoubleOrNull() ?: 0.0)
                show()
            }
        })
        val slotId = getName()
        // The extra parameter map is passed only when getName returns a non-empty value; otherwise
        // the plain show overload is used.
        if (slotId.isNullOrEmpty()) ad.show(hostActivity)
        else ad.show(hostActivity, mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to slotId))
    }

    override fun getSlotType(): String? = interstitialAd?.pagRevenueInfo?.winEcpm?.adnName ?: ""

    override fun getPlacement(): String? = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * An adnName stored by the revenue callback wins when it is non-empty; otherwise the show-time
     * ecpm name is used, and if neither exists the result is an empty string.
     */
    override fun getSlotId(): String? =
        getEcpmInfo()?.adnName?.takeIf { it.isNotEmpty() }
            ?: interstitialAd?.pagRevenueInfo?.showEcpm?.adnName
            ?: ""

    override fun getAdUnit(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * False while no ad has loaded; once an ad is stored, its isReady flag decides.
     */
    override fun isAvailable(): Boolean {
        var status = false
        interstitialAd?.let {
            status = it.isReady
        }
        return status
    }

    override fun prepare(activity: Context) {
        val uniqueId = getUniqueId()
        val interstitialRequest = PAGInterstitialRequest(activity)
        // register is called before the load request goes out, so the base class is set up before
        // either load callback can fire.
        register()
        PAGInterstitialAd.loadAd(
            uniqueId,
            interstitialRequest,
            object : PAGInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: PAGInterstitialAd?) {
                    Logger2.debug(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    interstitialAd = ad
                    // Same parsing as at show time but from the win ecpm, so an ad without revenue
                    // info loads with a scale of 0.0.
                    setScale(ad?.pagRevenueInfo?.winEcpm?.cpm?.toDoubleOrNull() ?: 0.0)
                    setAd(ad)
                    dismiss()
                }

                override fun onError(model: PAGErrorModel) {
                    Logger2.warn(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + model.errorCode + " " + model.errorMessage
                    )
                    // The SDK error code is turned into a string and paired with its message, the
                    // same shape used for show failures.
                    dismissWithError(
                        TextPair(
                            model.errorCode.toString(),
                            model.errorMessage
                        )
                    )
                }
            })

    }

    companion object {
        @JvmField
        val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }
}
