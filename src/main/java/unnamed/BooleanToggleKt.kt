/*
 * Renders a centered more-options icon with a dropdown menu anchored to it. One remembered boolean
 * drives whether the menu shows: the icon's click sets it, dismissal clears it, and the caller's
 * content receives the same state through a MenuScope.
 */
@file:JvmName("BooleanToggleKt")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

// Icon button that opens a dropdown menu; the content gets a scope bound to the menu's expanded state.
@Composable
fun ToggleContent(
    content: @Composable (MenuScope) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    // Built once per composition around the same state object the icon and menu read, so the scope
    // sees the live flag rather than a copy taken at creation.
    val menuScope = remember {
        MenuScope(expanded)
    }
    val horizontalOffset = 8.dp
    val verticalOffset = (-32).dp

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {

        LoadingIndicator(
            imageVector = Icons.Filled.MoreVert,
            onClick = { expanded.value = true }
        )

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
            },
            offset = DpOffset(horizontalOffset, verticalOffset),
            content = {
                content(menuScope)
            }
        )
    }
}
