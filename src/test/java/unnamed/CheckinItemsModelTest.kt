/*
 * Checks that loading checkins yields seven day items and that only today's item carries the
 * checked-in drawable. Days before today carry the overtime drawable and later days the plain one.
 * The test first clears DatabaseComponent's static component and runs the startup coroutine to its
 * end, then has CheckinItemsModel load and reads its first non-null state.
 */
package unnamed

import com.app.database.DatabaseComponent
import com.welnonex.LogStartupCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckinItemsModelTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun todaysPrayerIsMarkedInTheWeek() = runBlocking {
        // Sets the private static field through reflection so the startup run below finds no
        // component already held.
        DatabaseComponent::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        // join waits for the whole startup block before the model loads.
        launch(block = LogStartupCoroutine(null) as suspend CoroutineScope.() -> Unit).join()

        val model = CheckinItemsModel()
        model.loadCheckins()
        // state may start as null, so the test waits up to 10 seconds for the first non-null list.
        val items = withTimeout(10_000) { model.state.filterNotNull().first() }

        // Maps ThemeManager's day number to a week index: 2 gives (2+5)%7 = 0, and 1 gives 6.
        val today = (ThemeManager.dayOfWeek() + 5) % 7
        assertEquals(7, items.size)
        items.forEachIndexed { i, item ->
            val expected = when {
                i == today -> DrawableIds.ic_bible_checkin
                i < today -> DrawableIds.ic_bible_overtime_no_checkin
                else -> DrawableIds.ic_bible_no_checkin
            }
            // The "day i" message names the index that failed.
            assertEquals("day $i", expected, item.image)
        }
    }
}
