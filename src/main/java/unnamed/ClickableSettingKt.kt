/*
 * Renders a settings row through SectionLayout whose whole area runs onClick when tapped; the
 * divider is off by default.
 */
@file:JvmName("ClickableSettingKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// A settings row that runs an action when tapped.
@Composable
fun ClickableSetting(
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit,
    showDivider: Boolean = false,
) {
    // A null subtitle still passes a slot lambda, which then draws nothing.
    SectionLayout(
        modifier = Modifier.clickable(onClick = onClick),
        title = { Text(title) },
        subtitle = { subtitle?.let { Text(it) } },
        showDivider = showDivider,
    )
}
