/*
 * Runs BiblePrayerActivity to completion and checks the weekly check-in screen it opens. The
 * static DatabaseComponent is cleared at the start and again before the result screen opens, so
 * the check-in must have been written to disk. idle() gives the prayer flow up to 10 s of looper
 * time. The week row is laid out by hand so its holders exist.
 */
package com.welnonex

import android.content.Intent
import android.os.Looper
import android.view.View
import com.app.database.DatabaseComponent
import com.pelnotia.BiblePrayerResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.CheckInBindingBase
import unnamed.R
import unnamed.ThemeManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BiblePrayerActivityTest {

    /**
     * Twenty rounds of a 50 ms sleep and 500 ms of looper time. That gives about 1 s of wall time
     * and 10 s of posted and delayed work.
     */
    private fun idle() {
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun prayingEndsOnTheWeekWithTodayCheckedInAfterARestart() {
        DatabaseComponent::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        val prayer = Robolectric.buildActivity(BiblePrayerActivity::class.java).setup().get()
        // the host shows the window, as the system does once the activity is resumed
        val root = View::class.java.getMethod("getViewRootImpl").invoke(prayer.window.decorView)
        // dispatchAppVisibility is not public API, so it is reached through ReflectionHelpers with
        // a primitive boolean parameter.
        ReflectionHelpers.callInstanceMethod<Any>(root, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        idle()

        val next: Intent = shadowOf(prayer).nextStartedActivity
        assertEquals(BiblePrayerResultActivity::class.java.name, next.component!!.className)
        assertTrue(prayer.isFinishing)

        // a new process: the open store is dropped and read again from disk
        DatabaseComponent::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        val result = Robolectric.buildActivity(BiblePrayerResultActivity::class.java, next).setup().get()
        idle()

        val list = (result.binding as CheckInBindingBase).recyclerView
        // Measured and laid out by hand so the RecyclerView binds holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 200)
        assertEquals(7, list.adapter!!.itemCount)
        // Maps ThemeManager.dayOfWeek() onto the seven-cell row: a value of 2 gives (2 + 5) % 7 =
        // 0, and a value of 1 gives 6.
        val today = (ThemeManager.dayOfWeek() + 5) % 7
        val holder = list.findViewHolderForAdapterPosition(today)!!
        assertTrue(holder.itemView.isSelected)
        // createdFromResId gives the resource the drawable was loaded from, which shows that
        // today's cell got the check-in icon.
        assertEquals(R.drawable.ic_bible_checkin, shadowOf(holder.itemView.findViewById<android.widget.ImageView>(R.id.ivStatus)!!.drawable).createdFromResId)
    }
}
