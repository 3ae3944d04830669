package unnamed

import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A Pangle overlay loads through the SDK, shows once with its reward, and refuses a second show. */
@RunWith(RobolectricTestRunner::class)
class PangleTest {

    @Test
    fun aRewardedAdLoadsShowsRewardsAndIsSpentAfterOneShow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val overlay = PangleRewardedAdapter(AdConfig2("pangle_unit", "pangle"))
        overlay.setEventListener(object : AdCallback {
            override fun onLoaded(overlay: BaseOverlay) { events += "loaded" }
            override fun onFailed(overlay: BaseOverlay?, error: TextPair) { events += "load failed" }
        })
        overlay.setLifecycleListener(object : SystemStateListener {
            override fun onAdded(overlay: BaseOverlay) { events += "shown" }
            override fun onShown(overlay: BaseOverlay) { events += "clicked" }
            override fun onHidden(overlay: BaseOverlay) { events += "dismissed" }
            override fun onRemoved(overlay: BaseOverlay) { events += "rewarded" }
            override fun onChanged(overlay: BaseOverlay, change: TextPair) { events += "show failed" }
        })

        overlay.prepare(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded"), events)

        overlay.onCreateView(activity, FrameLayout(activity))
        shadowOf(Looper.getMainLooper()).idle()
        overlay.onCreateView(activity, FrameLayout(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "shown", "rewarded", "dismissed", "show failed"), events)
    }
}
