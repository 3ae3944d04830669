/*
 * Finds an attached TreeNode and builds connection nodes.
 */
package unnamed

fun TreeNode.findFirstAttached(): TreeNode? =
    findAttachedNode()

private fun <T : TreeNode> T.findAttachedNode(): T? {
    var result: T? = null
    // The lambda records an attached node and returns false, and returns true otherwise; result
    // stays null if no attached node is found.
    NodeTraversal.traverse(this) {
        if (it.getNode().isAttached) {
            result = it
            return@traverse false
        }
        true
    }
    return result
}

fun createConnection(connection: NodeConnection, dispatcher: NodeDispatcher?): NodeDelegate {
    return ConnectionNode(
        connection,
        dispatcher
    )
}
