package unnamed

import androidx.compose.ui.Modifier

/**
 * A [Modifier.Node] that changes the pointer icon via [applyIcon]
 * while a pointer of an accepted type is pressed on it, within its bounds extended by [touchBoundsExpansion].
 *
 * The icon change caused by this node is held back while any descendant [TouchBoundsIconNode]
 * is pressed as well, unless this node overrides its descendants.
 *
 * @param overrideDescendants if this element overrides icon changes by its descendants.
 */
internal abstract class TouchBoundsIconNode(
    icon: ContentValue,
    overrideDescendants: Boolean = false,
    dpTouchBoundsExpansion: DpTouchBoundsExpansion? = null,
) : Modifier.Node(), AncestorTraversal, PointerInputNode, PointerIconProvider {
    var overrideDescendants: Boolean = overrideDescendants
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    if (pressed) updateIcon()
                } else if (pressed) {
                    revertIcon()
                }
            }
        }

    var icon: ContentValue = icon
        set(value) {
            if (field != value) {
                field = value
                if (pressed) refreshIcon()
            }
        }

    var touchBoundsExpansion: DpTouchBoundsExpansion? = dpTouchBoundsExpansion

    private var pressed = false

    abstract fun isPointerTypeAccepted(pointerType: Int): Boolean
    abstract fun applyIcon(icon: ContentValue?)

    fun getPointerIconService(): PointerIconService? = currentValueOf(this, LocalPointerIconService)

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerPass, bounds: IntSize) {
        if (pass == PointerPass.Main) {
            if (pointerEvent.changes.any { isPointerTypeAccepted(it.type) }) {
                when (pointerEvent.type) {
                    PointerEventType.Press -> onPress()
                    PointerEventType.Release -> onRelease()
                }
            }
        }
    }

    override fun invalidateLayout() {
        onRelease()
    }

    override fun onDetach() {
        onRelease()
        super.onDetach()
    }

    /**
     * @return [touchBoundsExpansion] resolved with the current density, or [PackedInsets.zero] if none is set.
     */
    override fun getSize(): PackedInsets {
        return touchBoundsExpansion?.roundToPx(requireDensity(this)) ?: PackedInsets.Companion.zero
    }

    private fun onPress() {
        pressed = true
        refreshIcon()
    }

    private fun onRelease() {
        if (!pressed) return
        pressed = false
        if (isAttached) {
            resolveAncestorIcon()
        }
    }

    /**
     * Applies the icon of the nearest pressed ancestor, or of a higher pressed ancestor that overrides
     * its descendants; resets the icon when no ancestor is pressed.
     */
    private fun resolveAncestorIcon() {
        var overridingAncestor: TouchBoundsIconNode? = null
        traverseAncestors(this) {
            if (overridingAncestor == null && it.pressed) {
                overridingAncestor = it
            } else if (overridingAncestor != null && it.overrideDescendants && it.pressed) {
                overridingAncestor = it
            }
            true
        }

        overridingAncestor?.updateIcon() ?: applyIcon(null)
    }

    private fun refreshIcon() {
        // a pressed descendant keeps its icon unless this node overrides descendants
        var shouldUpdate = true
        if (!overrideDescendants) {
            traverseDescendants(this) {
                if (it.pressed) {
                    shouldUpdate = false
                    TraversalResult.CancelTraversal
                } else {
                    TraversalResult.ContinueTraversal
                }
            }
        }

        if (shouldUpdate) {
            updateIcon()
        }
    }

    /**
     * Applies, via [applyIcon], the [icon] of the top-most pressed ancestor [TouchBoundsIconNode] having
     * [overrideDescendants], or this node's own [icon] as a fallback.
     */
    private fun updateIcon() {
        val bestCandidate = findPressedAncestor()
        val icon = bestCandidate?.icon ?: icon
        applyIcon(icon)
    }

    /**
     * Re-applies the icon from a pressed descendant, or from this node if it overrides descendants
     * or no descendant is pressed.
     */
    private fun revertIcon() {
        if (!pressed) return

        val target = if (overrideDescendants) this else findOverridingAncestor() ?: this
        target.updateIcon()
    }

    /**
     * Finds the top-most ancestor [TouchBoundsIconNode] having [overrideDescendants] AND being pressed.
     */
    private fun findPressedAncestor(): TouchBoundsIconNode? {
        var bestCandidate: TouchBoundsIconNode? = null
        traverseAncestors(this) {
            if (it.overrideDescendants && it.pressed) {
                bestCandidate = it
            }
            true
        }
        return bestCandidate
    }

    /**
     * Finds the last pressed descendant [TouchBoundsIconNode], not looking below a pressed one
     * that has [overrideDescendants].
     */
    private fun findOverridingAncestor(): TouchBoundsIconNode? {
        var overridingAncestor: TouchBoundsIconNode? = null
        traverseDescendants(this) {
            if (it.pressed) {
                overridingAncestor = it
                if (!it.overrideDescendants) {
                    TraversalResult.ContinueTraversal
                } else {
                    TraversalResult.SkipSubtreeAndContinueTraversal
                }
            } else {
                TraversalResult.ContinueTraversal
            }
        }
        return overridingAncestor
    }
}
