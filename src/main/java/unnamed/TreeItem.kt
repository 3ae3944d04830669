/*
 * An item of a tree: its node, if any, and its child items.
 */
package unnamed

interface TreeItem {
    val node: TreeNode?
    val children: List<TreeItem>
}
