/*
 * Gives a delegatable Compose node a callback for focus status changes.
 */
package unnamed

import androidx.compose.ui.node.DelegatableNode

interface FocusChangeListener : DelegatableNode {
    fun onFocusStateChanged(focusState: FocusStatus)
}
