// Stands in for the launcher fork's settings host, app.torritor.ui.preferences.PreferenceActivity (served by no
// registry): a ComponentActivity that draws the project's settings pages with Compose in a NavHost (the root page
// SettingsScreens.SettingsScreen, and the pages it opens, the debug page among them), and hears when the help screen is shown and closed.
package app.torritor.ui.preferences

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import unnamed.AboutScreens
import unnamed.ExperimentalFeaturesScreens
import unnamed.PreferenceState
import unnamed.SettingsScreenKt
import unnamed.SettingsScreens
import unnamed.StringResources
import unnamed.helpGraph

class PreferenceActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val navController = rememberNavController()
                val preferenceState = remember { PreferenceState(this) }
                CompositionLocalProvider(
                    LocalNavController provides navController,
                    LocalPreferenceState provides preferenceState,
                ) {
                    NavHost(navController, startDestination = ROOT) {
                        composable(ROOT) { SettingsScreens.SettingsScreen(currentComposer, 0) }
                        ExperimentalFeaturesScreens.SettingsItemScreen(this, EXPERIMENTAL)
                        AboutScreens.TitledScreen(this, ABOUT)
                        helpGraph(HELP)
                        SettingsScreenKt.showTitledPage(this, DEBUG)
                    }
                }
            }
        }
    }

    companion object {
        const val ROOT = "root"
        const val EXPERIMENTAL = "experimental"
        const val ABOUT = "about"
        const val HELP = "help"
        const val DEBUG = "debug"

        /** The root page's rows: route and title. */
        val pages = listOf(
            EXPERIMENTAL to StringResources.experimental_features_label,
            ABOUT to StringResources.about_label,
            HELP to StringResources.help_title,
            DEBUG to unnamed.R.string.debug_menu,
        )

        /** Whether the help screen is on screen now. */
        var helpScreenShown: Boolean = false
            private set

        fun onHelpScreenShown() {
            helpScreenShown = true
        }

        fun onHelpScreenClosed(result: Int) {
            helpScreenShown = false
        }
    }
}
