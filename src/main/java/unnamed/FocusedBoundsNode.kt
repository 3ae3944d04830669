package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.findNearestAncestor

/** Modifier node that reports focused bounds to [onPositioned] and to its ancestors. */
class FocusedBoundsNode(private var onPositioned: (LayoutCoordinates?) -> Unit) :
    TraversableNode, Modifier.Node() {

    override val traverseKey: Any = TraverseKey

    fun propagateFocusedBounds(focusedBounds: LayoutCoordinates?) {
        onPositioned.invoke(focusedBounds)
        // traverse up to the parent node, and re-propagate the value.
        findNearestAncestor()?.propagateFocusedBounds(focusedBounds)
    }

    companion object TraverseKey
}
