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

/** A MAX rewarded overlay reports its reward once and its dismissal as the end of the show. */
@RunWith(RobolectricTestRunner::class)
class AppLovinRewardedAdTest {

    @Test
    fun aShownRewardedAdRewardsOnceThenIsDismissed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val overlay = AppLovinRewardedAd(AdConfig2("max_unit", "applovin"))
        overlay.setLifecycleListener(object : SystemStateListener {
            override fun onAdded(overlay: BaseOverlay) { events += "shown" }
            override fun onShown(overlay: BaseOverlay) { events += "clicked" }
            override fun onHidden(overlay: BaseOverlay) { events += "dismissed" }
            override fun onRemoved(overlay: BaseOverlay) { events += "rewarded" }
            override fun onChanged(overlay: BaseOverlay, change: TextPair) { events += "show failed" }
        })
        overlay.prepare(activity)
        shadowOf(Looper.getMainLooper()).idle()
        overlay.onCreateView(activity, FrameLayout(activity))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("shown", "rewarded", "dismissed"), events)
    }
}
