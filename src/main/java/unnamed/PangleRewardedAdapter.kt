/*
 * Wraps a Pangle rewarded ad. prepare loads it through PAGRewardedAd.loadAd, and onCreateView
 * later shows it on the host activity, forwarding the SDK's load, show, click, revenue and reward
 * callbacks to base-class notifications. The shared state is rewardedAd: it is set on load and
 * read by isAvailable, the slot getters and the show path. The reported price is updated through
 * setScale three times: from the winning eCPM at load, the show eCPM at show, and the revenue
 * callback. A successful prepare must come before onCreateView; otherwise the show path reports
 * failure at once.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadCallback
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest

internal class PangleRewardedAdapter(config: AdConfig2) : PangleEcpmBase(config) {

    companion object {
        private val TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    private var rewardedAd: PAGRewardedAd? = null

    override fun getAdUnit(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun getPlacement(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Prefers the network name from revenue info stored by onAdReturnRevenue, treating an empty
     * name as missing, then falls back to the ad's show-time eCPM name, else an empty string.
     */
    override fun getSlotId(): String {
        return ecpmInfo?.adnName?.ifEmpty { null } ?: rewardedAd?.pagRevenueInfo?.showEcpm?.adnName ?: ""
    }

    /**
     * Network name of the winning eCPM known from load, or empty when no ad or info is present.
     */
    override fun getSlotType(): String = rewardedAd?.pagRevenueInfo?.winEcpm?.adnName ?: ""

    /**
     * False when no ad has been loaded or the SDK reports it not ready.
     */
    override fun isAvailable(): Boolean = rewardedAd?.isReady == true

    override fun onCreateView(context: Context, parent: ViewGroup) {
        // The property is copied to a local so the null check below smart-casts it. onCreated runs
        // before the guards, so every failure below is reported after it.
        val ad = rewardedAd
        onCreated()

        if (ad == null) {
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            return
        }

        // Each guard reports a failure and returns before any interaction callback is attached or
        // show is called.
        if (!isAvailable()) {
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            return
        }

        val activity = findActivity(context, parent)
        if (activity == null) {
            notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            return
        }

        // Handlers are attached before ad.show so they are in place when showing starts.
        ad.setAdInteractionCallback(object : PAGRewardedAdInteractionCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                notifyShown()
            }

            override fun onAdDismissed() {
                super.onAdDismissed()
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                markShown()
            }

            override fun onAdReturnRevenue(info: PAGAdEcpmInfo?) {
                super.onAdReturnRevenue(info)
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + info?.cpm)
                ecpmInfo = info
                // The SDK reports cpm as a string; a missing or non-numeric value becomes 0.0, for
                // example "1.25" gives 1.25 and null gives 0.0.
                setScale(info?.cpm?.toDoubleOrNull() ?: 0.0)
                cancel()
            }

            override fun onAdShowFailed(error: PAGErrorModel) {
                super.onAdShowFailed(error)
                Logger2.w(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error.errorCode + " " + error.errorMessage)
                notifyFailed(TextPair(error.errorCode.toString(), error.errorMessage))
            }

            override fun onAdShowed() {
                super.onAdShowed()
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                setData(rewardedAd)
                // Reads the property rather than the local, using the show-time eCPM with the same
                // 0.0 fallback.
                setScale(rewardedAd?.pagRevenueInfo?.showEcpm?.cpm?.toDoubleOrNull() ?: 0.0)
                show()
            }

            override fun onUserEarnedReward(item: PAGRewardItem?) {
                super.onUserEarnedReward(item)
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + item?.rewardName + " " + item?.rewardAmount)
                notifyHidden()
            }

            // Only logged; no base-class notification is sent for a failed reward.
            override fun onUserEarnedRewardFail(error: PAGErrorModel) {
                super.onUserEarnedRewardFail(error)
                Logger2.w(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error.errorCode + " " + error.errorMessage)
            }
        })

        // When name is null or empty the ad is shown without extra options; otherwise a one-entry
        // map carries the value into show.
        val userId = name
        if (userId.isNullOrEmpty()) {
            ad.show(activity)
        } else {
            ad.show(activity, mutableMapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to userId))
        }
    }

    override fun prepare(context: Context) {
        // uniqueId serves as the slot id passed to loadAd.
        val id = uniqueId
        val request = PAGRewardedRequest(context)

        // Registered before loadAd, so registration precedes any load callback.
        register()

        PAGRewardedAd.loadAd(id, request, object : PAGRewardedAdLoadCallback() {

            override fun onAdLoaded(ad: PAGRewardedAd?) {
                Logger2.d(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                rewardedAd = ad
                // The ad is stored before setAd and dismiss run, so code they trigger can already
                // see it through isAvailable.
                setScale(ad?.pagRevenueInfo?.winEcpm?.cpm?.toDoubleOrNull() ?: 0.0)
                setAd(ad)
                dismiss()
            }

            override fun onError(error: PAGErrorModel) {
                Logger2.w(TAG, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error.errorCode + " " + error.errorMessage)
                // The numeric error code is passed as text together with the SDK message.
                dismissWithError(TextPair(error.errorCode.toString(), error.errorMessage))
            }
        })
    }
}
