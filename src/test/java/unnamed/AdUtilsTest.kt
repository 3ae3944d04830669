/*
 * Checks the banner and interstitial helpers against a FakeAds manager installed into the shared
 * facade. Each test installs a fresh fake, calls showBanner or showInterstitial, then plays the ad
 * side by invoking the callback the fake captured. It asserts on the slot's children, the reported
 * results and what the fake recorded. The fake answers both canShow and hasAd with its single
 * ready flag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.app.callbacks.LifecycleCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AdUtils' banner and interstitial rules, through the facade the app assembles (the ad manager is a test double). */
@RunWith(RobolectricTestRunner::class)
class AdUtilsTest {
    /**
     * Keeps only the last banner container and callback, the last presented callback and the last
     * loaded placement; its other calls do nothing.
     */
    private class FakeAds(val ready: Boolean) : AdManager {
        var banner: LifecycleCallbacks? = null
        var bannerParent: ViewGroup? = null
        var shown: LifecycleCallbacks? = null
        var loaded: String? = null
        override fun canShow(placement: String) = ready
        override suspend fun awaitReady() {}
        override fun hasAd(placement: String) = ready
        override fun loadAd(context: Context, placement: String, callback: RequestCallback?) { loaded = placement }
        override fun presentAd(placement: String, activity: Activity, owner: LifecycleOwner?, callback: LifecycleCallbacks) { shown = callback }
        override fun requestAd(context: Context, placement: String, preload: Boolean, callback: RequestCallback?) {}
        override fun preloadAd(placement: String, activity: Activity?, owner: LifecycleOwner?, preload: Boolean, stringCallback: StringCallback?, callback: LifecycleCallbacks?) {}
        override fun showAd(context: Context, placement: String, params: Map<String, String>?, callback: RequestCallback?) {}
        override fun showBanner(placement: String, container: ViewGroup, owner: LifecycleOwner?, options: AdDisplayOptions?, callback: LifecycleCallbacks) {
            bannerParent = container; banner = callback
        }
    }

    /**
     * Replaces the facade's loader with a config built around the fake, so the helpers reach this
     * test's fake.
     */
    private fun install(ads: FakeAds) = DelegatingAdsFacade.INSTANCE.init(
        RuntimeEnvironment.getApplication(), AdsConfig.Builder().setLoader(ads).build())

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun shownBannerReplacesOldContentAndRepeatsAreIgnoredWhileLoading() {
        val ads = FakeAds(ready = true).also(::install)
        val slot = FrameLayout(activity).apply { addView(View(activity)) }
        val results = mutableListOf<Boolean>()

        showBanner("home", "banner_home", slot, null, null) { results += it }
        showBanner("home", "banner_home", slot, null, null) { results += it }
        // The repeated call made while the first is loading adds nothing: the slot holds the old
        // view plus one new container, 2 children.
        assertEquals(2, slot.childCount) // the old view and the one new banner container

        // onResumed marks the banner shown: the old view goes, the container handed to the fake
        // stays as the only child, and true is reported once, for the first call only.
        ads.banner!!.onResumed()
        assertEquals(1, slot.childCount)
        assertSame(ads.bannerParent, slot.getChildAt(0))
        assertEquals(listOf(true), results)
    }

    @Test
    fun failedBannerReportsFalseAndAllowsTheNextTry() {
        val ads = FakeAds(ready = true).also(::install)
        val slot = FrameLayout(activity)
        val results = mutableListOf<Boolean>()
        showBanner("list", "banner_list", slot, null, null) { results += it }
        // A failure message makes the first call report false; the next showBanner then makes a
        // new request, seen as a different captured callback.
        ads.banner!!.onMessage(3, "no fill")
        val first = ads.banner
        showBanner("list", "banner_list", slot, null, null) { results += it }
        assertEquals(listOf(false), results)
        assertTrue(ads.banner !== first)
    }

    @Test
    fun interstitialRunsTheCallerOnlyAfterItCloses() {
        val ads = FakeAds(ready = true).also(::install)
        var done = 0
        showInterstitial(activity, "inter_exit") { done++ }
        assertEquals(0, done)
        // The caller's block waits for onCallbackReady: done is 0 before and 1 after, and nothing
        // is loaded when an ad was ready.
        ads.shown!!.onCallbackReady()
        assertEquals(1, done)
        assertNull(ads.loaded)
    }

    @Test
    fun interstitialWithoutAdLoadsOneAndGoesOn() {
        // With no ready ad the helper loads the placement and runs the block at once without
        // presenting anything.
        val ads = FakeAds(ready = false).also(::install)
        var done = 0
        showInterstitial(activity, "inter_exit") { done++ }
        assertEquals(1, done)
        assertEquals("inter_exit", ads.loaded)
        assertNull(ads.shown)
    }
}
