@file:JvmName("ScrollableSurfaceKt")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified

// The frame ScrollableContentKt puts a settings page in: the app bar (back arrow when showBack, the title, the
// actions; tinted once the page is scrolled) over the page, which gets the bar's padding.
@Composable
@JvmName("Surface")
fun Surface(
    showBack: Boolean,
    isScrolled: State<Boolean>,
    title: String,
    background: Color = Color.Unspecified,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = { AppBarScaffold(showBack, isScrolled.value, title, null, onBack, actions) },
        containerColor = if (background.isSpecified) background else MaterialTheme.colorScheme.background,
    ) { padding -> content(padding) }
}
