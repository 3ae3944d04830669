/*
 * Exercises two ad paths against one recorded event list: a rewarded ad loaded and shown through
 * AdsAdapter, and an app-open ad rendered through the mediation adapter. Both use the activity
 * made for the test instance, and idle runs the main looper so posted callbacks land before each
 * assertion. The expected lists fix both the order of the callbacks and that each one fires once.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The AdMob loader family and a mediated network's adapter, each through its network's stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdMobLoadersTest {
    private val events = mutableListOf<String>()
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Each rewarded callback appends one word, so the asserted list shows the sequence and any
     * repeat.
     */
    private val listener = object : RewardedAdListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailedToLoad(errorCode: Int, message: String) { events += "failed" }
        override fun onAdOpened() { events += "opened" }
        override fun onAdClicked() { events += "clicked" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdFailedToShow(errorCode: Int, message: String) { events += "failedToShow" }
        override fun onAdImpression() { events += "impression" }
        override fun onUserEarnedReward() { events += "reward" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aLoadedRewardedAdShowsOnceAndASecondShowIsReportedNotLoaded() {
        val errors = mutableListOf<Int>()
        // The first constructor argument receives errors; only their codes are kept, so the second
        // show can be compared with AdErrorFactory.NOT_LOADED.
        val adapter = AdsAdapter({ errors += it.code }, "agent")
        adapter.loadRewardedAd(activity, AdSettings("bonus", "unit"), listener)
        idle()
        adapter.show(activity, "bonus")
        idle()
        assertEquals(listOf("loaded", "opened", "impression", "reward", "closed"), events)
        // Once shown, the ad is used up, so showing the same placement again must report
        // NOT_LOADED.
        adapter.show(activity, "bonus")
        assertEquals(listOf(AdErrorFactory.NOT_LOADED), errors)
    }

    @Test
    fun aVungleAppOpenAdLoadsForItsPlacementAndFailsWithoutOne() {
        val callback = object : MediationAppOpenAdCallback {
            override fun onAdOpened() { events += "opened" }
            override fun onAdClosed() { events += "closed" }
            override fun reportAdImpression() { events += "impression" }
            override fun reportAdClicked() {}
            override fun onAdFailedToShow(error: AdError) { events += "failedToShow" }
        }
        val load = object : MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> {
            override fun onSuccess(ad: MediationAppOpenAd): MediationAppOpenAdCallback {
                events += "loaded"
                // Showing the ad inside onSuccess makes opened, impression and closed follow
                // "loaded" in the same list.
                ad.showAd(activity)
                return callback
            }
            override fun onFailure(error: AdError) { events += "failed ${error.code}" }
        }
        fun render(params: Bundle) =
            AppOpenAdAdapter(MediationAppOpenAdConfiguration(activity, null, params), load, AdapterListener()).render()
        // The empty bundle has no placement id and must fail with code 101; the second call
        // carries one and loads, which is why "failed 101" comes first.
        render(Bundle())
        render(Bundle().apply { putString(AppOpenAdAdapterBase.KEY_PLACEMENT_ID, "open") })
        idle()
        assertEquals(listOf("failed 101", "loaded", "opened", "impression", "closed"), events)
    }
}
