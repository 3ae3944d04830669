package unnamed

internal class ObserverModifier(
    val observerNode: ObserverNode
) : dd9 {
    // Valid only while the observed node is still attached.
    override fun f0(): Boolean {
        return observerNode.node.isAttached
    }

    companion object {
        val observeReadsAction: (ObserverModifier) -> Unit = { modifier: ObserverModifier ->
            if (modifier.f0()) {
                modifier.observerNode.onReadsObserved()
            }
        }
    }
}
