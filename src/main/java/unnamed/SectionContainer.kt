package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Holds a settings section's rows in the section's outlined box, inset by the given paddings.
@Composable
fun SectionContainer(
    modifier: Modifier,
    leadingPadding: Dp,
    trailingPadding: Dp,
    maxLines: Int,
    content: @Composable () -> Unit
) {
    Column(modifier.padding(start = leadingPadding, end = trailingPadding)) {
        content()
    }
}
