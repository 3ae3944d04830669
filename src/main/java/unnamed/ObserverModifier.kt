/*
 * Wraps an ObserverModifierNode as a ScopeUpdate so that, when observed reads change, the shared
 * observeReadsAction notifies the node only while it is still attached.
 */
package unnamed

import androidx.compose.ui.node.ObserverModifierNode

internal class ObserverModifier(
    val observerNode: ObserverModifierNode
) : ScopeUpdate {
    // Valid only while the observed node is still attached.
    override fun isInAllScopes(): Boolean {
        return observerNode.node.isAttached
    }

    companion object {
        val observeReadsAction: (ObserverModifier) -> Unit = { modifier: ObserverModifier ->
            if (modifier.isInAllScopes()) {
                modifier.observerNode.onObservedReadsChanged()
            }
        }
    }
}
