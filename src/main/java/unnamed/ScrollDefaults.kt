package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// The app-bar actions a settings page has when its caller gives none: none.
class ScrollDefaults {
    companion object {
        val panelShape: @Composable RowScope.() -> Unit = {}
        val overlayShape: @Composable RowScope.() -> Unit = {}
    }
}
