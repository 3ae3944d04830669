/*
 * Stacks an optional divider above a full-width row holding an optional leading slot, a title over
 * a subtitle, and an optional trailing slot. The row styles both text slots through composition
 * locals. One flag, contentPadding, both pads the row and adds the 16dp gaps beside the side
 * slots.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@JvmName("SectionLayout")
fun SectionLayout(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: @Composable () -> Unit = {},
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    dividerIndent: Dp = 0.dp,
    contentPadding: Boolean = true,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 16.dp,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    val disabledAlpha = ContentAlpha.disabled
    Column {
        // The divider sits outside the row, so neither contentPadding nor the caller's modifier
        // reaches it; its start is inset by 16dp plus dividerIndent.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.16f),
                startIndent = dividerIndent,
            )
        }
        // The caller's modifier goes on the row only, so a click or background set through it
        // covers the row but not the divider.
        val rowModifier = modifier.fillMaxWidth()
        Row(
            modifier = if (contentPadding) {
                rowModifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
            } else {
                rowModifier
            },
            verticalAlignment = alignment,
        ) {
            if (leading != null) {
                leading()
                if (contentPadding) {
                    Spacer(Modifier.width(16.dp))
                }
            }
            // Weight 1 gives the texts all the width the side slots leave and pushes trailing to
            // the end; with default padding, a 40dp leading slot puts the text start at 16 + 40 +
            // 16 = 72dp.
            val textModifier = Modifier.weight(1f)
            // Disabled sections fade their texts out.
            Column(modifier = if (!enabled) textModifier.alpha(disabledAlpha) else textModifier) {
                CompositionLocalProvider(
                    LocalContentColor provides MaterialTheme.colors.onSurface,
                    LocalTextStyle provides MaterialTheme.typography.subtitle1,
                ) {
                    title()
                }
                // The subtitle defaults to an empty lambda, so it emits nothing unless one is
                // passed.
                CompositionLocalProvider(
                    LocalContentColor provides MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                    LocalTextStyle provides MaterialTheme.typography.body2,
                ) {
                    subtitle()
                }
            }
            // The leading and trailing slots keep full alpha when enabled is false, since the fade
            // applies to the text column alone.
            if (trailing != null) {
                if (contentPadding) {
                    Spacer(Modifier.width(16.dp))
                }
                trailing()
            }
        }
    }
}
