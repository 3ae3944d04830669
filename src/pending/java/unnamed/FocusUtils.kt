/*
 * Reaches the focus owner of a Compose FocusTargetNode to read its transaction manager or to clear
 * its focus. The first two functions go through NodeUtils.requireOwner.
 * findFocusTransactionManager instead walks coordinator, layout node, owner and focus owner by
 * hand and returns null at the first missing link.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode

fun getFocusTransactionManager(
    focusTargetNode: FocusTargetNode
): FocusTransactionManager {
    val focusOwner = NodeUtils.requireOwner(focusTargetNode).focusOwner
    return focusOwner.focusTransactionManager
}

fun clearFocus(focusTargetNode: FocusTargetNode) {
    val focusOwner = NodeUtils.requireOwner(focusTargetNode).focusOwner
    focusOwner.clearFocus(focusTargetNode)
}

fun findFocusTransactionManager(focusTargetNode: FocusTargetNode): FocusTransactionManager? {
    val coordinator = focusTargetNode.node.coordinator
    // A node with no coordinator yields null at once, without touching the later links.
    return if (coordinator != null) {
        val layoutNode = coordinator.layoutNode
        if (layoutNode != null) {
            val owner = layoutNode.owner
            if (owner != null) {
                val focusOwner = owner.focusOwner
                if (focusOwner != null) {
                    focusOwner.focusTransactionManager
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    } else {
        null
    }
}
