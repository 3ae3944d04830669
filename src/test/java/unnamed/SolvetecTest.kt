/*
 * Loads RewardAd through its PAGM custom-adapter entry points, then shows it, logging load, show
 * and reward callbacks as strings. load builds a fresh activity and passes the slot as the
 * adn_slot_id extra. It then calls loadAd, waits on PAGMUtils' executor and drains the main looper
 * before returning. An empty slot is expected to fail with code 104. A named slot must load, then
 * report show, revenue, reward and dismiss in that order.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils
import com.solvetec.adapter.ad.RewardAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A solvetec reward ad: the PAGM custom adapter that presents a TorvoLia rewarded video. */
@RunWith(RobolectricTestRunner::class)
class SolvetecTest {
    private val events = mutableListOf<String>()

    private fun load(slot: String?): RewardAd {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val params = Bundle().apply { putString("adn_slot_id", slot) }
        val ad = RewardAd(PAGMRewardAdConfiguration(activity, params, null, 0), object : PAGMAdLoadCallback<PAGMRewardAd> {
            override fun onSuccess(ad: PAGMRewardAd) { events += "loaded" }
            override fun onFailure(error: PAGMErrorModel) { events += "failed ${error.errorCode}" }
        })
        ad.loadAd()
        // get() blocks until the executor has run the empty task, and only then is the main looper
        // idled.
        PAGMUtils.getThreadExecutor().submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        return ad
    }

    @Test
    fun aRewardAdLoadsThroughTorvoLiaThenShowsRewardsAndIsDismissed() {
        load("")
        // The code is compared only as a number. Clearing events lets the second load start from
        // an empty list.
        assertEquals(listOf("failed 104"), events)
        events.clear()

        val ad = load("reward_slot")
        assertEquals(listOf("loaded"), events)
        // The show callback is set after loading and before showAd, so the earlier "loaded" stays
        // ahead of the show events.
        ad.pagmRewardAdCallback = object : PAGMRewardAdCallback {
            override fun onAdShowed() { events += "shown" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdDismissed() { events += "dismissed" }
            override fun onAdShowFailed(error: PAGMErrorModel) { events += "show failed" }
            override fun onAdReturnRevenue(revenueInfo: Map<String, Any>?) { events += "revenue" }
            override fun onUserEarnedReward(item: PAGMRewardItem) { events += "reward ${item.amount}" }
        }
        // showAd gets a newly built activity, not the one that load used.
        ad.showAd(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), null)
        shadowOf(Looper.getMainLooper()).idle()
        // Revenue is reported before the reward, and the reward item's amount is 1.
        assertEquals(listOf("loaded", "shown", "revenue", "reward 1", "dismissed"), events)
    }
}
