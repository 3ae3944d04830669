/*
 * Puts two AppInfoItem package names into RecentAppsAdapter: one installed in Robolectric's shadow
 * package manager with a non-localized label, one never installed. It then lays the RecyclerView
 * out by hand and reads each row's name view.
 */
package unnamed

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search screen's recent-apps row names each app as the package manager labels it. */
@RunWith(RobolectricTestRunner::class)
class RecentAppsAdapterTest {

    @Test
    fun rowsShowThePackageManagersLabelAndNoneForAMissingApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.reader"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.reader"; nonLocalizedLabel = "Psalms Reader" }
        })
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // Rows follow list order, so the names compare in order: the installed app's label
            // first, then an empty name for the unknown package.
            adapter = RecentAppsAdapter().apply { setList(listOf(AppInfoItem("org.example.reader"), AppInfoItem("org.example.gone"))) }
        }
        activity.setContentView(list)
        // No window layout pass runs here, so measure and a fixed 1000 by 300 layout are forced to
        // make the RecyclerView create its child rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 300)

        val names = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(ViewIds6.appNameView).text.toString() }
        assertEquals(listOf("Psalms Reader", ""), names)
    }
}
