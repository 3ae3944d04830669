package unnamed

public enum class TraversalResult {
  /**
   * Continue traversal.
   */
  ContinueTraversal,

  /**
   * Continue traversal, but skip this node's sub-tree from traversing.
   */
  SkipSubtreeAndContinueTraversal,

  /**
   * Stop traversal.
   */
  CancelTraversal,
}
