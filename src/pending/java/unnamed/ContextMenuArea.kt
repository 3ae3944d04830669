/*
 * Shows a popup context menu over wrapped content. A gesture on the area writes an Open status
 * with the pointer offset into the shared ContextMenuState, and ContextMenu renders the popup only
 * while that status is Open. Nothing here sets the status back, so closing the menu relies on
 * onDismissRequest.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ContextMenu(
    state: ContextMenuState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: ContextMenuScope.() -> Unit,
) {
    val status = state.status
    // Nothing is shown unless the menu is open.
    if (status !is ContextMenuState.Status.Open) return
    // Keyed on status, so a new Open status rebuilds the holder with its offset.
    val holder = remember(status) { ContextMenuHolder(toMenuOffset(status.position)) }
    ContextMenuPopup(holder, onDismissRequest, modifier, content)
}

@Composable
fun ContextMenuArea(
    state: ContextMenuState,
    onDismissRequest: () -> Unit,
    menuContent: ContextMenuScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onLongPress: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Box(
        modifier = if (enabled) {
            // When disabled, the modifier is left unchanged, so no gesture can open the menu, but
            // a menu that is already open still renders.
            modifier.contextMenuGestures { offset ->
                onLongPress()
                state.status = ContextMenuState.Status.Open(offset)
            }
        } else {
            modifier
        },
        propagateMinConstraints = true
    ) {
        content()
        ContextMenu(
            state = state,
            onDismissRequest = onDismissRequest,
            content = menuContent,
        )
    }
}
