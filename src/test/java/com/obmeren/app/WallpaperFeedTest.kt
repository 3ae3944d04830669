/*
 * Drives the wallpaper feed end to end under Robolectric. A service registered in ServiceLocator2
 * launches SplashActivity. A MockWebServer answer the fetch cannot read puts ItemsViewModel's
 * trending state into its StringPair form and shows the Retry row. Items then pushed into
 * itemsState reach the list with an ad slot. A second test calls loadTrending directly to check
 * where the ad slots fall. ConfigKeys.defaultBaseUrl is static state: it is set before the
 * activity starts and cleared after each test, and the server is shut down then too.
 */
package com.obmeren.app

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ads.banner.AdContainer
import com.common.state.ValueHolder
import com.lanbetec.dex.ItemsViewModel
import com.renvolia.loading.LoadingActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CheckoutItem
import unnamed.ConfigKeys
import unnamed.R
import unnamed.ServiceLocator2
import unnamed.WallpaperLauncher
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class WallpaperFeedTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        // Cleared first so a later test in the same process does not start with this test's server
        // address.
        ConfigKeys.defaultBaseUrl = null
        server.shutdown()
    }

    /**
     * Alternates main-looper idling with 20 ms real sleeps for up to 500 rounds, about 10 s, so
     * background work can post back. Once done() holds, it idles one more time and returns. If
     * done() never holds, it returns silently and the assertions that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theRegisteredServiceOpensTheFeedWhichFailsOnTheLocalAnswerThenShowsItemsWithAnAdSlot() {
        // the app registers the downloader as the wallpaper service; the tool loader's launch opens the host
        val loader = Robolectric.buildActivity(LoadingActivity::class.java).get()
        ServiceLocator2.get(WallpaperLauncher::class.java)!!.launch(loader)
        assertEquals(SplashActivity::class.java.name, shadowOf(loader).nextStartedActivity.component!!.className)

        // the list is fetched from the configured server; its answer's keys are hidden, so the fetch fails
        server.enqueue(MockResponse().setBody("{\"\":200}"))
        server.start()
        // server.url("") ends in a slash, so trimming it leaves the bare scheme, host and port as
        // the configured base.
        ConfigKeys.defaultBaseUrl = server.url("").toString().trimEnd('/')
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[ItemsViewModel::class.java]
        // the retry row shows once the screen has collected the failure
        idleUntil { model.trendingState.value is ValueHolder.StringPair && findText(activity.window.decorView, "Retry")?.visibility == View.VISIBLE }
        // Exactly one request has reached the server by the time the failure is shown.
        assertEquals(1, server.requestCount)
        assertTrue(model.trendingState.value is ValueHolder.StringPair)
        val retry = activity.window.decorView.findViewById<View>(R.id.more)!!.rootView
        assertTrue(findText(retry, "Retry")!!.visibility == View.VISIBLE)

        // items as a fetch would give them: the "more" grid shows them with an ad slot through AdContainer
        val items = listOf(CheckoutItem("1", "file:///a.png"), CheckoutItem("2", "file:///b.png"))
        model.itemsState.value = ValueHolder.CheckedValueWrapper(items)
        activity.findViewById<View>(R.id.more)!!.performClick()
        idleUntil { model.recentState.value is ValueHolder.CheckedValueWrapper }
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        val adapter = list!!.adapter!!
        // Two items plus one ad entry: the ad is at index 2 with view type 2, and its
        // AdContainer.Loader sits at the same index in recentState.
        assertEquals(3, adapter.itemCount)
        assertEquals(2, adapter.getItemViewType(2))
        val slot = ((model.recentState.value as ValueHolder).value as List<*>)[2] as AdContainer.Loader
        // Once the list is bound, the slot's loader must have left state 0.
        assertNotEquals(0, slot.getState())
    }

    // Trending items get an ad slot after every fourth item, as the recent ones do.
    @Test
    fun trendingItemsGetAnAdSlotAfterEveryFourth() {
        val model = ItemsViewModel(RuntimeEnvironment.getApplication())
        // With an ad slot after every fourth item, five items give six entries: four items, the
        // ad, then the fifth item.
        model.featuredState.value = ValueHolder.CheckedValueWrapper((1..5).map { CheckoutItem("$it", "file:///$it.png") })
        runBlocking { model.loadTrending() }
        val kinds = ((model.trendingState.value as ValueHolder).value as List<*>).map { if (it is AdContainer.Loader) "ad" else "item" }
        assertEquals(listOf("item", "item", "item", "item", "ad", "item"), kinds)
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when the subtree has none.
     */
    private fun findText(view: View, text: String): View? {
        if (view is android.widget.TextView && view.text == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
