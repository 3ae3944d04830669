@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Modifier

/**
 * The invalidator is used by the node from the node chain which invalidates the modifier locals.
 */
class NodeInvalidator(private val owner: Owner) {
    /**
     * The nodes which need to be notified about the modifier local changes.
     */
    private val nodes = mutableVectorOf<ModifierLocalConsumerNode>()

    /**
     * The modifier local keys which have been changed.
     */
    private val keys = mutableVectorOf<ModifierLocal<*>>()

    /**
     * The nodes which need to be notified about the modifier local changes used for layout nodes.
     */
    private val layoutNodes = mutableVectorOf<RootLayoutNode>()

    /**
     * The modifier local keys which have been changed used for layout nodes.
     */
    private val layoutKeys = mutableVectorOf<ModifierLocal<*>>()

    private var scheduled: Boolean = false

    fun invalidateNode(node: ModifierLocalConsumerNode, key: ModifierLocal<*>) {
        nodes.add(node)
        keys.add(key)
        scheduleUpdate()
    }

    fun invalidateLayoutNode(node: ModifierLocalConsumerNode, key: ModifierLocal<*>) {
        layoutNodes.add(TreeUtils.requireRootLayoutNode(node))
        layoutKeys.add(key)
        scheduleUpdate()
    }

    fun invalidateNodeKey(node: ModifierLocalConsumerNode, key: ModifierLocal<*>) {
        nodes.add(node)
        keys.add(key)
        scheduleUpdate()
    }

    fun scheduleUpdate() {
        if (!scheduled) {
            scheduled = true
            owner.registerOnCommit {
                updateInvalidated()
            }
        }
    }

    /**
     * Collects the descendants of this node that read the specified key, without going below a
     * node that provides the same key.
     */
    private fun visitSubtreeIf(node: Modifier.Node, key: ModifierLocal<*>, set: MutableSet<ModifierLocalConsumerNode>) {
        val traverseKey = NodeKinds.mask(32)
        check(node.node.isAttached) { "visitSubtreeIf called on an unattached node" }
        val branches = mutableVectorOf<Modifier.Node>()
        node.node.child?.let { branches.add(it) } ?: TreeUtils.pushSubtree(branches, node.node, false)
        outer@ while (branches.isNotEmpty()) {
            val branch = branches.pop()
            if ((branch.aggregateChildKindSet and traverseKey) != 0) {
                // collect the consumers of the key in this branch; a provider of the key ends
                // the traversal of the whole branch
                var node: Modifier.Node? = branch
                while (node != null) {
                    if (node.kindSet and traverseKey != 0) {
                        var pendingStack: MutableVector<Modifier.Node>? = null
                        var tail: Modifier.Node? = node
                        while (tail != null) {
                            val re = tail
                            if (re is ModifierLocalProviderNode) {
                                if (re is ModifierLocalConsumerNode) {
                                    // a consumer that reads the key is notified later
                                    val provider = re.provider
                                    if (provider is ModifierLocalProvider && re.keys.contains(key)) {
                                        set.add(re)
                                    }
                                }
                                if (re.provided.contains(key)) {
                                    // don't traverse further down if this node provides
                                    // the same modifier local key
                                    continue@outer
                                }
                            } else if ((tail.kindSet and traverseKey) != 0 && tail is DelegatingNode) {
                                var count = 0
                                var singleDelegate: Modifier.Node? = tail.delegate
                                while (singleDelegate != null) {
                                    if ((singleDelegate.kindSet and traverseKey) != 0) {
                                        count++
                                        if (count == 1) {
                                            tail = singleDelegate
                                        } else {
                                            if (pendingStack == null) {
                                                pendingStack = mutableVectorOf()
                                            }
                                            if (tail != null) {
                                                pendingStack.add(tail)
                                                tail = null
                                            }
                                            pendingStack.add(singleDelegate)
                                        }
                                    }
                                    singleDelegate = singleDelegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            tail = TreeUtils.popFrom(pendingStack)
                        }
                    }
                    node = node.child
                }
            }
            TreeUtils.pushSubtree(branches, branch, false)
        }
    }

    fun updateInvalidated() {
        scheduled = false
        val set = hashSetOf<ModifierLocalConsumerNode>()
        layoutNodes.forEachIndexed { index, rootLayoutNode ->
            val key = layoutKeys[index]
            if (rootLayoutNode.delegate.head.isAttached) {
                visitSubtreeIf(
                    node = rootLayoutNode.delegate.head,
                    key = key,
                    set = set
                )
            }
        }
        layoutNodes.clear()
        layoutKeys.clear()

        nodes.forEachIndexed { index, node ->
            val key = keys[index]
            if (node.isAttached) {
                visitSubtreeIf(node = node, key = key, set = set)
            }
        }
        nodes.clear()
        keys.clear()
        // notify every collected consumer
        set.forEach { it.onModifierLocalsUpdated() }
    }
}
