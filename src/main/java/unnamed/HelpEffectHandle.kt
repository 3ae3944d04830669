/*
 * Effect handle whose dispose reports the help screen's closing to PreferenceActivity, passing -1.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import app.torritor.ui.preferences.PreferenceActivity

class HelpEffectHandle : DisposableEffectResult {
    override fun dispose() {
        PreferenceActivity.Companion.onHelpScreenClosed(-1)
    }
}
