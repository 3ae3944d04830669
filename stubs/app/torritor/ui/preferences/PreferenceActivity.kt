// Stands in for the launcher fork's settings host, app.torritor.ui.preferences.PreferenceActivity (served by no
// registry): a ComponentActivity that draws the settings screen with Compose, and hears when the help screen is
// shown and closed.
package app.torritor.ui.preferences

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import unnamed.AppBarScaffold
import unnamed.R

class PreferenceActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                AppBarScaffold(showBackIcon = false, isScrolled = false, title = stringResource(R.string.tb_setting), containerColor = null)
            }
        }
    }

    companion object {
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
