/*
 * Renders a clickable settings row with a title, an optional subtitle and a trailing switch.
 * Tapping the row or the switch reports the flipped value. SwitchSetting feeds the current value
 * from a delegate's state and uses its update method as the callback. SwitchSettingContent lays
 * out the row.
 */
@file:JvmName("SwitchSettingKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The switch shows state.state.value, and each change is passed to state.update.
 */
@Composable
fun SwitchSetting(
    state: FloatStateDelegate<Boolean>,
    title: String,
    subtitle: String? = null,
    enabled: Boolean = true,
    visible: Boolean = false,
) = SwitchSettingContent(
    checked = state.state.value,
    onCheckedChange = state::update,
    title = title,
    subtitle = subtitle,
    enabled = enabled,
    visible = visible,
)

@Composable
fun SwitchSettingContent(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    title: String,
    subtitle: String? = null,
    enabled: Boolean = true,
    visible: Boolean = false,
) {
    // Flips the value captured when the row is composed, so a row click while checked is true
    // calls onCheckedChange(false).
    val toggle = { onCheckedChange(!checked) }
    SectionLayout(
        modifier = Modifier.clickable(enabled = enabled, onClick = toggle),
        title = { Text(title) },
        subtitle = { subtitle?.let { Text(it) } },
        trailing = {
            val colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.primary,
            )
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.padding(24.dp),
                enabled = enabled,
                colors = colors,
            )
        },
        enabled = enabled,
        showDivider = visible,
    )
}
