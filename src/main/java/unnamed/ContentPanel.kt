package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

// ScrollableContentKt.ContentPanel for the Kotlin pages, with its defaults: a page under its app bar (with the back
// arrow, tinted once scrolled), the content in a scrolling column.
@Composable
fun ContentPanel(
    title: String,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    backgroundColor: Color = Color.Unspecified,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scrollState = rememberScrollState()
    val scrolled = remember(scrollState) { derivedStateOf { scrollState.value > 0 } }
    Surface(true, scrolled, title, backgroundColor, {}, ScrollDefaults.panelShape) { padding ->
        drawOverlay(Arrangement.Top, horizontalAlignment, scrollState, padding, backgroundColor, content)
    }
}
