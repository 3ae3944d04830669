/*
 * Opens DevotionActivity and lets its loading settle. It checks that the title and note views show
 * the view model's current record. Pressing continue must start BiblePrayerActivity and close the
 * devotion screen.
 */
package com.sytedex

import android.os.Looper
import com.welnonex.BiblePrayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityDevotionBinding
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DevotionActivityTest {

    /**
     * Ten rounds of a 50 ms real sleep followed by 500 ms of looper time. That gives about half a
     * second of wall time and 5 s of scheduled main-thread work.
     */
    private fun idle() {
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun showsTheDaysDevotionAndLeadsOnToPrayer() {
        val devotion = Robolectric.buildActivity(DevotionActivity::class.java).setup().get()
        idle()

        val binding = devotion.binding as ActivityDevotionBinding
        val record = devotion.getViewModel().state.value!!
        assertEquals(record.title, binding.titleText.text.toString())
        assertEquals(record.note, binding.noteText.text.toString())

        binding.continueButton.performClick()
        idle()
        assertEquals(BiblePrayerActivity::class.java.name, shadowOf(devotion).nextStartedActivity.component!!.className)
        assertTrue(devotion.isFinishing)
    }
}
