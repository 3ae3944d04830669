/*
 * Starts PreferenceActivity under Robolectric and drives its Compose UI through the semantics tree
 * instead of views. findRoot walks the decor view to the RootForTest, nodes lists its merged
 * semantics nodes, and texts reads each node's Text. click invokes the OnClick action of the first
 * clickable node showing a given string, then advances the main looper by a second before the next
 * lookup. The search test leaves Compose for the view-based SettingsActivity, built from the
 * intent the debug page records, and reads its PreferenceGroupAdapter.
 */
package unnamed

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.preference.PreferenceGroupAdapter
import java.time.Duration
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.torritor.ui.preferences.PreferenceActivity
import com.android.launcher3.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsHostTest {
    // The settings host composes the project's root settings page (SettingsScreens): its title and its rows.
    @Test
    fun settingsHostComposesTheRootSettingsPage() {
        val activity = start()
        val texts = nodes(activity).flatMap { texts(it) }
        for (id in listOf(R.string.settings, R.string.experimental_features_label, R.string.about_label, R.string.help_title)) {
            // The collected texts serve as the failure message, so a missing title shows what the
            // page did contain.
            assertTrue(texts.toString(), activity.getString(id) in texts)
        }
    }

    // The experimental-features page's font-picker switch writes its setting, and the page shows it on after a restart.
    @Test
    fun fontPickerSwitchIsStoredAndShownAfterRestart() {
        val activity = start()
        click(activity, activity.getString(R.string.experimental_features_label))
        click(activity, activity.getString(R.string.font_picker_label))
        // FontIconSettings is read directly, so the switch's write is checked in the setting
        // itself, not only on screen.
        assertTrue(FontIconSettings().fontSetting.get())
        // Finishing this activity and starting a new one is the restart; the switch state on the
        // new page has to come from the stored setting.
        activity.finish()

        val again = start()
        click(again, again.getString(R.string.experimental_features_label))
        val switches = nodes(again).mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
        // Exactly two toggleable nodes are expected, in tree order, the first On and the second
        // Off.
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off), switches)
    }

    // The about and help pages open from the root list (and back returns to it).
    @Test
    fun aboutAndHelpPagesOpenFromTheList() {
        val activity = start() as PreferenceActivity
        click(activity, activity.getString(R.string.about_label))
        assertTrue(activity.getString(R.string.privacy_policy) in nodes(activity).flatMap { texts(it) })
        // Back goes through the OnBackPressedDispatcher and gets a second of looper time, so the
        // help row is looked up on the root list again.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(activity, activity.getString(R.string.help_title))
        assertTrue(activity.getString(R.string.help_desc) in nodes(activity).flatMap { texts(it) })
        assertTrue(PreferenceActivity.helpScreenShown)
    }

    // The debug page opens from the list and shows the launcher's flags; its first row opens the settings search, and on a
    // debuggable build with developer options on, typing a flag's title into the filter box lists only that setting.
    @Test
    fun settingsSearchFindsASettingByItsTitle() {
        val app = RuntimeEnvironment.getApplication()
        // Both values are set before openSearch starts any activity, so they are in place when the
        // screens are created.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        val fragment = openSearch()
        // Setting the filter text and then idling lets the list update before the adapter is read.
        fragment.requireView().findViewById<EditText>(R.id.filter_box)!!.setText("third_flag")
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.listView.adapter as PreferenceGroupAdapter
        // Two items remain: one with an empty title, then the matching flag.
        assertEquals(listOf("", "third_flag"), (0 until list.itemCount).map { list.getItem(it)!!.title.toString() })
    }

    private fun openSearch(): SettingsSearchFragment {
        val activity = start()
        click(activity, activity.getString(R.string.debug_menu))
        assertTrue("first_flag" in nodes(activity).flatMap { texts(it) })
        // The first clickable node whose only text is empty is taken as the search entry.
        // Robolectric records the activity it starts instead of launching it.
        nodes(activity).first { texts(it) == listOf("") && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        // Building SettingsActivity from the recorded intent replays the launch. It must host
        // exactly one fragment, the search fragment.
        val search = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        return search.supportFragmentManager.fragments.single() as SettingsSearchFragment
    }

    private fun start(): Activity {
        val activity = Robolectric.buildActivity(PreferenceActivity::class.java).setup().get()
        // Idling after setup lets the first composition and any posted work finish before nodes
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun click(activity: Activity, text: String) {
        val node = nodes(activity).first { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // A second of shadow time, rather than a plain idle, also runs work posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Depth-first search that returns the first RootForTest found. With none in the tree it
     * returns null, which the !! in nodes turns into an exception.
     */
    private fun findRoot(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
