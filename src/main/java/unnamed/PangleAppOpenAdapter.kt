/*
 * Fits the SDK's app-open ad into the PangleEcpmBase lifecycle. prepare registers, then loads an
 * ad for the id from getUniqueId; on success it stores the ad and its win eCPM in scale.
 * onCreateView must come after a successful load: it checks the ad, its readiness and a host
 * activity, attaches interaction callbacks and shows the ad. The stored ad and ecpmInfo feed
 * getSlotType and getSlotId, and scale is updated again on show and on revenue.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadCallback
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest

public class PangleAppOpenAdapter(
    usc: AdConfig2,
) : PangleEcpmBase(usc) {

    /**
     * Assigned only by the load callback; while it is null, isAvailable is false and onCreateView
     * fails early.
     */
    private var appOpenAd: PAGAppOpenAd? = null

    public companion object Companion {
        @JvmField
        public val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Network name from the loaded ad's winning eCPM, or an empty string before any load.
     */
    override fun getSlotType(): String {
        return appOpenAd?.pagRevenueInfo?.winEcpm?.adnName.orEmpty()
    }

    override fun getPlacement(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun getAdUnit(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun isAvailable(): Boolean {
        return appOpenAd
            ?.isReady == true
    }

    override fun prepare(context: Context) {
        val adString = getUniqueId()
        val request = PAGAppOpenRequest(context)

        register()

        PAGAppOpenAd.loadAd(adString, request, object : PAGAppOpenAdLoadCallback() {

            override fun onAdLoaded(ad: PAGAppOpenAd?) {
                Logger2.d(
                    tag = TAG,
                    message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                )

                appOpenAd = ad
                // A missing cpm, or one that does not parse as a number, gives 0.0; "1.25" gives
                // 1.25.
                scale = ad?.pagRevenueInfo?.winEcpm?.cpm?.toDoubleOrNull() ?: 0.0
                setAd(ad)

                dismiss()
            }

            override fun onError(model: PAGErrorModel) {
                Logger2.w(
                    tag = TAG,
                    message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
                            "${model.errorCode} ${model.errorMessage}",
                )

                // The numeric error code is turned into text, so code 3 becomes "3" paired with
                // the SDK message.
                dismissWithError(
                    TextPair(
                        model.errorCode
                            .toString(),
                        model.errorMessage,
                    ),
                )
            }
        })
    }

    override fun onCreateView(
        context: Context,
        group: ViewGroup,
    ) {
        val ad = appOpenAd
        // onCreated runs before any check, so it is reported even when one of the checks below
        // fails.
        onCreated()

        if (ad == null) {
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
            )
            return
        }

        if (!isAvailable()) {
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
            )
            return
        }

        // show needs an Activity, so failing to find one from the context or group ends the call
        // with a failure.
        val activity = findActivity(context, group)
        if (activity == null) {
            notifyFailed(
                TextPair(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                ),
            )
            return
        }

        // Callbacks are attached before show is called, so show events are not missed.
        ad.setAdInteractionCallback(object : PAGAppOpenAdInteractionCallback() {

            override fun onAdClicked() {
                super.onAdClicked()
                Logger2.d(
                    tag = TAG,
                    message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                )

                notifyShown()
            }

            override fun onAdDismissed() {
                super.onAdDismissed()
                Logger2.d(
                    tag = TAG,
                    message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                )

                markShown()
            }

            override fun onAdReturnRevenue(info: PAGAdEcpmInfo?) {
                super.onAdReturnRevenue(info)
                Logger2.d(
                    tag = TAG,
                    message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + "${info?.cpm}",
                )

                ecpmInfo = info
                // Revenue overwrites ecpmInfo, which getSlotId prefers, and resets scale with the
                // same parse-or-0.0 rule.
                scale = info?.cpm?.toDoubleOrNull() ?: 0.0

                cancel()
            }

            override fun onAdShowFailed(model: PAGErrorModel) {
                super.onAdShowFailed(model)

                Logger2.w(
                    tag = TAG,
                    message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
                            "${model.errorCode} ${model.errorMessage}",
                )

                notifyFailed(
                    TextPair(
                        model.errorCode
                            .toString(),
                        model.errorMessage,
                    ),
                )
            }

            override fun onAdShowed() {
                super.onAdShowed()
                Logger2.d(
                    tag = TAG,
                    message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                )

                setData(appOpenAd)
                // On show, scale switches to the show eCPM of the stored ad, with a missing or
                // unparseable value giving 0.0.
                scale = appOpenAd?.pagRevenueInfo?.showEcpm?.cpm?.toDoubleOrNull() ?: 0.0

                show()
            }
        })

        val code = getName()
        // Without a name, the ad is shown with no extras; otherwise the name is sent in a
        // one-entry map.
        if (code.isNullOrEmpty()) {
            ad.show(activity)
            return
        }

        val extras = mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to code)
        ad.show(activity, extras)
    }

    override fun getSlotId(): String {
        // Prefers the network name from the revenue callback, and falls back to the show eCPM's
        // name when that is missing or empty.
        return ecpmInfo?.adnName.orEmpty()
            .ifEmpty { appOpenAd?.pagRevenueInfo?.showEcpm?.adnName.orEmpty() }
    }
}
