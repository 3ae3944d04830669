/*
 * A tree node: its expanded and leaf state, its parent, and added children.
 */
package unnamed

interface TreeNode {
    val isExpanded: Boolean
    val isLeaf: Boolean

    fun parent(): TreeNode?

    fun addChild(node: TreeNode)
}
