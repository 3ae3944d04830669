package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// One choice of an OptionGroup: the value it stores, whether it can be picked, and its label.
class Option(val value: Any?, val enabled: Boolean = true, val label: @Composable () -> String)

// A settings row of a choice list: text over an optional sub-text, an optional trailing view, at least `height` tall.
@Composable
fun SelectionItem(
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subText: @Composable () -> Unit = {},
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    trailingView: (@Composable () -> Unit)? = null,
    height: Dp = 56.dp,
) {
    SectionLayout(
        title = text,
        modifier = modifier.heightIn(min = height),
        subtitle = subText,
        trailing = trailingView,
        enabled = enabled,
        showDivider = hasDivider,
    )
}

// A bottom sheet's layout: a top row with a leading control and the main (title) content, then the content.
@Composable
fun SlotLayout(
    extraLeadingContent: @Composable RowScope.() -> Unit,
    mainContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            extraLeadingContent()
            Box(Modifier.weight(1f).padding(start = 8.dp)) { mainContent() }
        }
        content()
    }
}
