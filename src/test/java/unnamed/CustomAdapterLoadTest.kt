/*
 * Loads ads through adapter-side classes with a PAGM load callback that records "loaded" or
 * "failed <code>" in events. Each test then compares the whole list in order. settle waits for an
 * empty task on the adapter's thread executor and then runs what is queued on the main looper, so
 * results posted back from background loads have arrived. The first test also follows one ad from
 * showing to dismissal.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils
import com.myself.adapter.ad.AppOpenAdImpl
import com.myself.adapter.ad.NativeAd
import com.myself.adapter.ad.NativeAdImpl
import com.solvetec.adapter.ad.AppOpenAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The custom-adapter load tasks: the solvetec app-open ad's TorvoLia splash, and the MAX app-open and native tasks. */
@RunWith(RobolectricTestRunner::class)
class CustomAdapterLoadTest {
    /**
     * Shared by all callbacks and listeners, so the order of entries is the order in which they
     * fired.
     */
    private val events = mutableListOf<String>()
    /**
     * A created and resumed activity serves as the context and the show target.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun <T> callback() = object : PAGMAdLoadCallback<T> {
        override fun onSuccess(ad: T) { events += "loaded" }
        override fun onFailure(error: PAGMErrorModel) { events += "failed ${error.errorCode}" }
    }

    /**
     * The slot id goes under the key "adn_slot_id", and it may be empty or null.
     */
    private fun slot(id: String?) = Bundle().apply { putString("adn_slot_id", id) }

    private fun settle() {
        // get() blocks until the empty task has run on the executor.
        PAGMUtils.getThreadExecutor().submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSolvetecAppOpenAdLoadsATorvoLiaSplashAndShowsIt() {
        val ad = AppOpenAd(PAGMAppOpenAdConfiguration(activity, slot("splash_slot"), null, 0), callback())
        ad.loadAd()
        settle()
        assertEquals(listOf("loaded"), events)
        // The show callback is set after the load and before showAd, so the show and dismiss
        // events are recorded.
        ad.pagmAppOpenAdCallback = object : PAGMAdCallback {
            override fun onAdShowed() { events += "shown" }
            override fun onAdClicked() {}
            override fun onAdDismissed() { events += "dismissed" }
            override fun onAdShowFailed(error: PAGMErrorModel) { events += "show failed" }
            override fun onAdReturnRevenue(revenueInfo: Map<String, Any>?) {}
        }
        ad.showAd(activity, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Showing and dismissal both arrive within one main-looper idle.
        assertEquals(listOf("loaded", "shown", "dismissed"), events)
    }

    @Test
    fun theMaxTasksReportAMissingSlotAndElseLoadThroughTheOuterAds() {
        val outer = object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) { events += "max loaded ${ad.adUnitId}" }
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
        }
        // An empty slot id makes the task report error code 103 through the load callback, and the
        // outer listener records nothing.
        AppOpenAdLoadTask(AppOpenAdImpl(outer), "p", PAGMAppOpenAdConfiguration(activity, slot(""), null, 1), callback<PAGMAppOpenAd>()).run()
        // With a unit id the load goes through AppOpenAdImpl, whose outer listener records the
        // unit id. The expected list holds no "loaded" entry from this task's callback.
        AppOpenAdLoadTask(AppOpenAdImpl(outer), "p", PAGMAppOpenAdConfiguration(activity, slot("open_unit"), null, 1), callback<PAGMAppOpenAd>()).run()
        val native = NativeAd()
        // The native task's success reaches the PAGM callback and adds the final "loaded".
        MaxNativeAdLoadTask(NativeAdImpl(native), "p", PAGMNativeAdConfiguration(activity, slot("native_unit"), null, 1), callback<NativeAd>()).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed 103", "max loaded open_unit", "loaded"), events)
    }
}
