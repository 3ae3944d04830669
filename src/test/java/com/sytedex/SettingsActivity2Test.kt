package com.sytedex

import android.os.Looper
import android.widget.TextView
import com.prinevik.SignInActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.FrequencyCapManager
import unnamed.PrayerSettingBinding
import unnamed.RateProvider
import unnamed.ServiceLocator2
import unnamed.SignPageBinding
import unnamed.ViewIds5
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsActivity2Test {

    private fun idle() {
        repeat(5) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    @Test
    fun showsItsRowsAndSignInAnswersSignedOut() {
        val settings = Robolectric.buildActivity(SettingsActivity2::class.java).setup().get()
        idle()

        // No feature flags are registered (the rate row counts as hidden), so the rows are privacy and Google sign-in.
        val recycler = (settings.binding as PrayerSettingBinding).recyclerView
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        val titles = (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(ViewIds5.tvTitle)!!.text.toString()
        }
        assertEquals(listOf("Privacy policy", "Sign in with Google"), titles)

        recycler.getChildAt(1).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, intent.component!!.className)

        // Trying to sign in reaches no service: the page stays on "Sign in".
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, intent).setup().get()
        idle()
        val button = (signIn.viewBinding as SignPageBinding).titleView
        assertEquals("Sign in with Google", button.text.toString())
        button.performClick()
        idle()
        assertEquals("Sign in with Google", button.text.toString())
    }

    @Test
    fun rateHelperFollowsTheLimitsAndThanksOnceAValueIsStored() {
        // Registered at start; nothing is stored yet, so the user has not rated.
        val rate = ServiceLocator2.get(RateProvider::class.java)!!
        assertFalse(rate.isReady())

        // Opening the page asks whether the prompt may show: that stores the user's sample bucket, and
        // under the hidden (here equal) keys the same value reads as the shown count and the stored rating.
        val settings = Robolectric.buildActivity(SettingsActivity2::class.java).setup().get()
        idle()
        assertFalse(rate.isAvailable())
        assertTrue(rate.isReady())
        // A later start's init keeps what is stored.
        FrequencyCapManager().init(settings)
        assertTrue(rate.isReady())

        settings.requestRate()
        assertEquals("Thank you for rating us", ShadowToast.getTextOfLatestToast())

        // The prompt itself stops at the stored-value limit with a failure result, no dialog.
        val result = runBlocking { rate.showAd(settings, "").first() }
        assertTrue(result.isFailure)
        assertTrue(settings.supportFragmentManager.fragments.isEmpty())
    }
}
