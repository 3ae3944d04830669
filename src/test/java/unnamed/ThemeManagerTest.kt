/*
 * Checks ThemeManager's time helpers at fixed local-time instants built by at, and its refresh
 * against VerseRepository. modeAt is probed at both edges of each half: 6:00 and 17:59 are day,
 * 18:00 and 5:59 are night. weekRange is checked for its labels, its Monday-midnight start and its
 * end.
 */
package unnamed

import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    /**
     * Seconds are set to 0, but milliseconds keep the current clock value, so two calls can differ
     * by under a second.
     */
    private fun at(hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(2024, Calendar.MAY, 15, hour, minute, 0)
    }.timeInMillis

    @Test
    fun modeAtSplitsDayAndNight() {
        assertEquals(ThemeMode.DAY, ThemeManager.modeAt(at(6, 0)))
        assertEquals(ThemeMode.DAY, ThemeManager.modeAt(at(17, 59)))
        assertEquals(ThemeMode.NIGHT, ThemeManager.modeAt(at(18, 0)))
        assertEquals(ThemeMode.NIGHT, ThemeManager.modeAt(at(5, 59)))
    }

    @Test
    fun weekRangeRunsMondayToSunday() {
        val range = ThemeManager.weekRange(at(12, 0)) // a Wednesday
        assertEquals(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), range.days.map { it.second })
        val start = Calendar.getInstance().apply { timeInMillis = range.startTime }
        assertEquals(Calendar.MONDAY, start.get(Calendar.DAY_OF_WEEK))
        // The week's Monday falls two days before the sampled Wednesday.
        assertEquals(13, start.get(Calendar.DAY_OF_MONTH))
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY))
        // 7 × 24 × 3600 × 1000 is 604,800,000 ms, one week; subtracting 1 makes endTime the last
        // millisecond of Sunday.
        assertEquals(range.startTime + 7L * 24 * 3600 * 1000 - 1, range.endTime)
    }

    @Test
    fun refreshPublishesTheVerseOfTheCurrentPartOfDay() = runBlocking {
        ThemeManager.reset()
        ThemeManager.refresh()
        val pair = VerseRepository.versesFor(System.currentTimeMillis()).first().getOrThrow()
        val daytime = ThemeManager.modeAt(System.currentTimeMillis()) == ThemeMode.DAY
        // In the day the pair's first verse is expected, at night its last.
        val expected = if (daytime) pair.first() else pair.last()
        // an earlier test may have published a verse already: wait for this refresh's mode and verse
        withTimeout(5000) { while (ThemeManager.isDaytime() != daytime || ThemeManager.primary.value != expected) delay(10) }
        assertTrue(expected.verse.isNotEmpty())
    }
}
