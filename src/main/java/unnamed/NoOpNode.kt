/*
 * Modifier node that takes part in semantics but adds no properties to the receiver.
 */
package unnamed

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.Modifier

public class NoOpNode : Modifier.Node(), SemanticsModifierNode {

    override fun SemanticsPropertyReceiver.applySemantics() {

    }
}
