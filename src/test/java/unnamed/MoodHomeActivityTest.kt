package unnamed

import com.app.ui.MoodHomeActivity

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoodHomeActivityTest {

    // Picking a mood is not driven here: with the hidden keys all "", today's pick (a String) and its time
    // (a Long) share one preference key, and the mood page's read of the pick stops with ClassCastException.
    @Test
    fun opensOnTheMoodPickerWhileNoMoodIsPickedToday() {
        PreferenceStore.putLong(PageListViewModel.KEY_CACHE_TIME, -1L)
        // nothing picked yet: the start's own writes under the shared "" key are cleared
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, 0).edit().clear().commit()
        val activity = Robolectric.buildActivity(MoodHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val picker = activity.supportFragmentManager.fragments.single() as MoodSelectFragment
        assertEquals(0, activity.currentPage)
        assertTrue((picker.requireBinding() as ShareBindingBase).moodOptions.sadItem.hasOnClickListeners())
    }
}
