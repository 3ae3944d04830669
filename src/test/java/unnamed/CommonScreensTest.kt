/*
 * Drives the language picker, the common settings screen and the launcher tip activity under
 * Robolectric, moving the paused main looper forward by hand between steps. idle advances the
 * looper clock so posted and delayed work runs. rows lays out a RecyclerView so that it creates
 * its row views, then reads one TextView from each row.
 */
package unnamed

import android.os.Looper
import android.widget.TextView
import com.app.ui.LanguageActivity
import com.sytedex.CommonSettingActivity
import com.sytedex.LauncherTipsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {
    /**
     * idleFor runs every task that falls due within the given time, 200 ms by default.
     */
    private fun idle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun rows(list: androidx.recyclerview.widget.RecyclerView, id: Int): List<String> {
        // Without measure and layout the RecyclerView has no child views and childCount is 0. Only
        // rows that fit in the 1920 px height are read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
    }

    @Test
    fun languagePickerStoresTheChosenLanguageAndSettingsListItsRows() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()
        // single() fails if the activity holds no fragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.single() as LanguageFragment
        val page = fragment.requireBinding()
        assertEquals("English", rows(page.languageList, R.id.tvLanguage).first())

        // The second row is expected to be the language saved as "es" below.
        page.languageList.getChildAt(1).performClick()
        idle()
        assertTrue(page.languageList.getChildAt(1).isSelected)
        page.saveButton.performClick()
        idle()
        assertEquals("es", LanguagePrefs.loadLanguage())
        assertEquals("es", AppContext.getAppContext().resources.configuration.locales[0].language)
        // Saving finishes the picker.
        assertTrue(activity.isFinishing)

        // Common settings: no feature flags registered, so privacy is the only row; the title bar's back closes it.
        val settings = Robolectric.buildActivity(CommonSettingActivity::class.java).setup().get()
        idle()
        assertEquals("Settings", settings.binding.header.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals(listOf("Privacy policy"), rows(settings.binding.list, ViewIds5.tvTitle))
        settings.binding.header.findViewById<android.view.View>(R.id.leftIcon)!!.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun launcherTipNamesTheAppAndClosesOnATapOrAfterItsGap() {
        val tapped = Robolectric.buildActivity(LauncherTipsActivity::class.java).setup().get()
        val title = tapped.findViewById<TextView>(ViewIds5.title)!!.text.toString()
        assertEquals("Find \"Bible Launcher\", turn it on to set it as your default home app", title)
        tapped.findViewById<android.view.View>(ViewIds5.view_bg)!!.performClick()
        assertTrue(tapped.isFinishing)

        val left = Robolectric.buildActivity(LauncherTipsActivity::class.java).setup().get()
        // The tip stays open at 4 s and is closed by 5.5 s, so its closing delay lies between the
        // two.
        idle(4_000)
        assertTrue(!left.isFinishing)
        idle(1_500)
        assertTrue(left.isFinishing)
    }
}
