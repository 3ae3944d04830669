/*
 * Checks that the prayer preparation screen titles itself with the day's prayer that ThemeManager
 * loaded, and that tapping its row starts BiblePrayerActivity and finishes the screen.
 * ThemeManager is reset and its value cleared before it registers, so the asserted title comes
 * from this test's own load.
 */
package com.welnonex

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ListItemBinding
import unnamed.ThemeManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PrepareBiblePrayerActivityTest {

    /**
     * Ten rounds of a real 50 ms sleep followed by 500 ms of looper time let loads on other
     * threads finish and their posted results run. In total that is about half a second of wall
     * time and five seconds of looper time.
     */
    private fun idle() {
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun showsTheDaysPrayerAndItsButtonOpensThePrayer() {
        // the Today tab registers ThemeManager, which loads the day's verse and prayer
        ThemeManager.reset()
        ThemeManager.primary.value = null
        ThemeManager.register(RuntimeEnvironment.getApplication())
        idle()
        val prepare = Robolectric.buildActivity(PrepareBiblePrayerActivity::class.java).setup().get()
        idle()

        assertFalse(prepare.isFinishing)
        val binding = prepare.binding as ListItemBinding
        assertEquals(ThemeManager.primary.value!!.prayer, binding.titleText.text.toString())

        binding.parentBinding.performClick()
        idle()
        assertEquals(BiblePrayerActivity::class.java.name, shadowOf(prepare).nextStartedActivity.component!!.className)
        assertTrue(prepare.isFinishing)
    }
}
