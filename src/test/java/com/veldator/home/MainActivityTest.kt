/*
 * Exercises MainActivity's tab host and its Today page. The intent helper puts a tab position
 * under the key from XorCipher.decodeToString. today() digs the TodayFragment's binding out of the
 * main fragment's children. Each test builds the activity and idles the main looper before reading
 * views. The theme test also writes ThemeManager's private currentMode by reflection, which
 * changes object-level state for the rest of the process.
 */
package com.veldator.home

import android.content.Intent
import android.os.Looper
import com.app.ui.MoodHomeActivity
import com.sytedex.DevotionActivity
import com.sytedex.SettingsActivity2
import com.welnonex.PrepareBiblePrayerActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BaseBinding
import unnamed.R
import unnamed.ThemeManager
import unnamed.ThemeMode
import unnamed.TodayBinding
import unnamed.TodayFragment
import unnamed.XorCipher

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A null position leaves the extra out, so the activity opens on its default tab, which the
     * first test expects to be 0.
     */
    private fun intent(position: Int?) = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).apply {
        if (position != null) putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), position)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun today(activity: MainActivity): TodayBinding {
        // first throws NoSuchElementException if no TodayFragment is attached yet, so callers idle
        // before calling this.
        val today = activity.getMainFragment().childFragmentManager.fragments.first { it is TodayFragment } as TodayFragment
        return today.binding as TodayBinding
    }

    @Test
    fun opensOnTheTabItsIntentNames() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent(null)).setup()
        idle()
        val tabs = controller.get().getMainFragment().binding as BaseBinding
        assertEquals(0, tabs.viewPager.currentItem)
        assertTrue(tabs.tabToday.isSelected)

        // The pause before newIntent mirrors how a running activity receives a second intent.
        // Position 1 must switch the pager and move the selection from Today to Bible.
        controller.pause().newIntent(intent(1)).resume()
        idle()
        assertEquals(1, tabs.viewPager.currentItem)
        assertTrue(tabs.tabBible.isSelected)
        assertFalse(tabs.tabToday.isSelected)
    }

    @Test
    fun todayShowsTheVerseOfTheDayInThePartOfDaysTheme() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent(null)).setup().get()
        // Waits up to 5 s for ThemeManager.primary to publish a verse; on timeout withTimeout
        // throws and the test fails.
        val verse = runBlocking { withTimeout(5000) { ThemeManager.primary.filterNotNull().first() } }
        idle()
        val binding = today(activity)
        assertEquals(verse.verse, binding.verseText.text.toString())
        assertEquals(verse.reference, binding.referenceText.text.toString())
        val todayFragment = activity.getMainFragment().childFragmentManager.fragments.first { it is TodayFragment } as TodayFragment

        // currentMode is private, so it is opened by reflection and set on the ThemeManager object
        // itself before bindVerse runs again.
        val mode = ThemeManager::class.java.getDeclaredField("currentMode").apply { isAccessible = true }
        // Each case pairs a mode with the expected verse colour and prayer title. The literals are
        // Long in Kotlin because they exceed Int.MAX_VALUE, so toInt() turns them into the signed
        // ARGB Int that currentTextColor returns.
        for ((themeMode, textColor, title) in listOf(
            Triple(ThemeMode.DAY, 0xFF001931.toInt(), R.string.tb_morning_prayer),
            Triple(ThemeMode.NIGHT, 0xFFFFFFFF.toInt(), R.string.tb_night_prayer),
        )) {
            mode.set(ThemeManager, themeMode)
            todayFragment.bindVerse(verse)
            assertEquals(textColor, binding.verseText.currentTextColor)
            assertEquals(activity.getString(title), binding.prayerTitle.text.toString())
        }
    }

    @Test
    fun todaysEntriesStartTheirScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent(null)).setup().get()
        idle()
        val binding = today(activity)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains activities queued during setup so each click below is checked against only the
        // activity it starts.
        while (app.nextStartedActivity != null) Unit
        for ((entry, screen) in listOf(
            binding.prayerButton to PrepareBiblePrayerActivity::class.java,
            binding.moodEntry to MoodHomeActivity::class.java,
            binding.devotionEntry to DevotionActivity::class.java,
            binding.settingsEntry to SettingsActivity2::class.java,
        )) {
            entry.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }
}
