/*
 * Wraps a Google Mobile Ads rewarded ad as a BaseHost. prepare loads the ad using uniqueId as the
 * ad unit id, keeps it in rewardedAd and reports the outcome through dismiss or dismissWithError.
 * onCreateView needs a loaded ad and an Activity. It attaches full-screen, paid-event and reward
 * listeners that forward each event to base-class calls, then shows the ad. Paid events also turn
 * the reported revenue into a setScale value and an AdRevenueInfo held in dataStore.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdWrapper(config: AdConfig2) : BaseHost(config) {

  companion object {
    private val logTag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
  }

  private var rewardedAd: RewardedAd? = null

  init { setDelayed(true) }

  override fun onCreateView(context: Context, fallbackContainer: ViewGroup?) {
    // Reads the field once, so the checks, listeners and show all use the same ad even if a later
    // load replaces rewardedAd.
    val localRewardedAd = rewardedAd
    // onCreated runs before any check, so it is called even when the show attempt then fails.
    onCreated()

    if (localRewardedAd == null) {
      notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
      return
    }

    if (!isAvailable) {
      notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
      return
    }

    // RewardedAd.show needs an Activity, so the Activity is resolved from the context or the
    // fallback container.
    val activity = findActivity(context, fallbackContainer)
    if (activity == null) {
      notifyFailed(TextPair(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
      return
    }

    localRewardedAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
      override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        markShown()
      }

      override fun onAdClicked() {
        super.onAdClicked()
        Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        notifyShown()
      }

      // Both this callback and onAdImpression call show(), so one display can reach show() twice.
      override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        show()
      }

      override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        Logger2.w(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + "${adError.code} ${adError.message}")
        notifyFailed(TextPair(adError.code.toString(), adError.message))
      }

      override fun onAdImpression() {
        super.onAdImpression()
        Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        show()
      }
    })

    localRewardedAd.setOnPaidEventListener { adValue ->
      Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + "${adValue.valueMicros}")

      // valueMicros is in millionths of the currency unit. For example, 1,500,000 micros gives a
      // revenue of 1.5, and setScale receives 1500.0.
      val revenue = adValue.valueMicros / 1000000.0
      setScale(revenue * 1000)

      val revenueInfo = AdRevenueInfo(rewardedAd, placement, revenue, adValue.currencyCode, slotId, rewardedAd?.adUnitId ?: "", "", adUnit)
      revenueInfo.precisionType = adValue.precisionType
      dataStore = revenueInfo

      // cancel runs only after the revenue record has been stored in dataStore.
      cancel()
    }

    localRewardedAd.show(activity, OnUserEarnedRewardListener { rewardItem ->
      Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + "${rewardItem.type} ${rewardItem.amount}")
      // A reward earned by the user is reported through notifyHidden.
      notifyHidden()
    })
  }

  /**
   * Gives the ad source name of the adapter that loaded the ad, or an empty string when there is
   * no ad or no response info.
   */
  override fun getSlotType(): String = rewardedAd
      ?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
      ?: ""
  override fun getPlacement(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
  override fun getSlotId(): String = rewardedAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
  override fun getAdUnit(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
  override fun isAvailable(): Boolean = rewardedAd != null

  override fun prepare(context: Context) {
    val adUnitId = uniqueId
    val adRequest = AdRequest.Builder().build()

    // register runs before the load starts, so it comes before either load callback.
    register()

    RewardedAd.load(context, adUnitId, adRequest, object : RewardedAdLoadCallback() {
      override fun onAdLoaded(rewardedAd: RewardedAd) {
        super.onAdLoaded(rewardedAd)
        Logger2.d(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        // Storing the loaded ad here is what makes isAvailable() true and lets onCreateView show
        // it.
        this@RewardedAdWrapper.rewardedAd = rewardedAd
        dismiss()
      }

      override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Logger2.w(logTag, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + error.message)
        dismissWithError(TextPair(error.code.toString(), error.message))
      }
    })
  }
}
