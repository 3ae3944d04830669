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
    // (a Long) share one preference key, so the mood page reads the pick back as the default ("take a look").
    @Test
    fun opensOnTheMoodPickerWhileNoMoodIsPickedToday() {
        // nothing picked yet, written through the store the screen reads (it outlives each test's app)
        PreferenceStore.putLong(PageListViewModel.KEY_CACHE_TIME, -1L)
        val activity = Robolectric.buildActivity(MoodHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val picker = activity.supportFragmentManager.fragments.single() as MoodSelectFragment
        assertEquals(0, activity.currentPage)
        assertTrue((picker.requireBinding() as ShareBindingBase).moodOptions.sadItem.hasOnClickListeners())
    }
}
