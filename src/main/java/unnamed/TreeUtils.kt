/*
 * Returns the item's node when it is null, collapsed or a leaf; otherwise gathers collapsed
 * descendant nodes under that node's parent.
 */
package unnamed

object TreeUtils {
    fun TreeItem.collectRoot(): TreeNode? {
        var result = node
        if (result == null) {
            return null
        }
        if (!result.isExpanded || result.isLeaf) {
            return result
        }
        result = result.parent()
        // walk the descendants depth-first using a stack
        val queue = ArrayDeque<TreeItem>(children.size)
        queue.addAll(children)
        // Expanded nodes and items without a node are dropped along with their subtrees; leaves
        // are attached but not descended into.
        while (queue.isNotEmpty()) {
            val item = queue.removeLast()
            val node = item.node
            if (node != null && !node.isExpanded) {
                result?.addChild(node)
                if (!node.isLeaf)
                    queue.addAll(item.children)
            }
        }
        return result
    }
}
