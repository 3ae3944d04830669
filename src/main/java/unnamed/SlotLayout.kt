/*
 * Composable that stacks optional title, message and actions slots above a required content row,
 * in a full-width column. A slot is emitted only when its lambda is non-null, so absent slots take
 * no space. The title gets headlineMedium in the alert-dialog title colour, and the message gets
 * bodyMedium. The content row is always emitted last.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SlotLayout(
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    title: @Composable (() -> Unit)? = null,
    message: @Composable (() -> Unit)? = null,
    actions: @Composable (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .safeDrawingPadding(
                left = false,
                right = true,
                top = true,
                bottom = true
            )
            .fillMaxWidth(),
    ) {
        // Shared by the title and message boxes. It has no bottom padding, so the gap between
        // stacked slots comes from the next slot's top padding.
        val horizontalPadding = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)

        title?.let {
            Box(
                modifier = horizontalPadding,
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Only the title overrides the content colour. The message inherits whatever
                // LocalContentColor the caller provides.
                CompositionLocalProvider(LocalContentColor provides AlertDialogDefaults.titleContentColor) {
                    ProvideTextStyle(
                        value = MaterialTheme.typography.headlineMedium,
                        content = it
                    )
                }
            }

        }
        message?.let {
            Box(
                modifier = horizontalPadding,
                contentAlignment = Alignment.BottomCenter
            ) {
                ProvideTextStyle(
                    value = MaterialTheme.typography.bodyMedium,
                    content = it
                )
            }
        }

        actions?.let {
            Box(
                modifier = Modifier.padding(top = if (title == null && message == null) 0.dp else 16.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                it()
            }
        }
        // Always emitted with 16dp on every side and its children centred horizontally. Content
        // runs in RowScope, so it can use row modifiers such as weight.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            content = content
        )
    }
}
