package com.sytedex

import android.os.Looper
import android.widget.TextView
import com.prinevik.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrayerSettingBinding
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

        // No rating service is registered, so the rows are privacy and Google sign-in.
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
}
