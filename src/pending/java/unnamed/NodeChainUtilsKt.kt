package unnamed

import androidx.compose.ui.Modifier

fun NodeOwner.firstMatchingNode(): Modifier.Node? {
    return findMatchingChild()
}

// Finds the first child node of the mask kind, giving up at a node of the inapplicable kind.
private fun NodeOwner.findMatchingChild(): Modifier.Node? {
    val mask = NodeKindMask.of(4)
    val inapplicable = NodeKindMask.of(2)
    var curr = node.child
    if (curr?.aggregateChildKindSet?.and(mask) == 0) return null
    while (curr != null) {
        if (curr.kindSet.and(inapplicable) != 0) return null
        if (curr.kindSet.and(mask) != 0) return curr
        curr = curr.child
    }
    return null
}
