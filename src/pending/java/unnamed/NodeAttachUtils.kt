/*
 * Refreshes the node's target for mask 1, but only while the node is attached.
 */
package unnamed

fun AttachableNode.refreshIfAttached() {
    if (!node.isAttached) return
    requireTarget(NodeMask.of(1)).refresh()
}
