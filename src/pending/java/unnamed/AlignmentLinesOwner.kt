/*
 * Works out where alignment lines sit for a LayoutNode by gathering them from its placed children
 * and the coordinators between each child and the owner. The results go into one map, and the
 * dirty flag records whether that map is out of date. propagateToParent marks this node and every
 * ancestor dirty and turns the pending flags into remeasure or relayout requests.
 * updateParentOwner caches the nearest node, this one or an ancestor, that still has pending work.
 * Subclasses supply how a position moves through a coordinator and which lines a coordinator
 * defines.
 */
package unnamed

internal sealed class AlignmentLinesOwner(val owner: LayoutNode) {
    /**
     * True from creation, from reset and from propagateToParent, and cleared only at the end of
     * recalculate.
     */
    var dirty: Boolean = true
        private set
    abstract fun updatePosition(coordinator: MeasureScope2, position: Long): Long
    abstract fun alignmentLinesOf(coordinator: MeasureScope2): Map<AlignmentLine, Int>
    abstract fun positionFor(coordinator: MeasureScope2, alignmentLine: AlignmentLine): Int
    var parentLayoutPending: Boolean = false
    var parentMeasurePending: Boolean = false
    var parentRequestPending: Boolean = false
    var ownerLayoutPending: Boolean = false
    var ownerRequestPending: Boolean = false
    private val alignmentLinesMap: MutableMap<AlignmentLine, Int> = HashMap()

    /**
     * Returns the live map, not a copy, so its contents are replaced the next time recalculate
     * runs.
     */
    fun calculatedAlignmentLines(): Map<AlignmentLine, Int> = alignmentLinesMap

    private var parentOwner: LayoutNode? = null
    val hasPendingLayout: Boolean
        get() {
            return this.parentLayoutPending || this.parentRequestPending || 
                this.ownerLayoutPending || this.ownerRequestPending
        }
    
    val hasParentOwner: Boolean
        get() {
            // Reading this refreshes the cached parentOwner as a side effect.
            updateParentOwner()
            return parentOwner != null
        }
    
    // Picks the closest node (this one or an ancestor) that has pending alignment line work.
    fun updateParentOwner() {
        val queryOwner: LayoutNode?
        
        if (this.hasPendingLayout) {
            queryOwner = this.owner
        } else {
            // A root node with no pending work keeps whatever parentOwner it already had.
            val parent = this.owner.parentNode() ?: return
            val parentQueryOwner = parent.alignmentLines().parentOwner
            if (parentQueryOwner != null && parentQueryOwner.alignmentLines().hasPendingLayout) {
                queryOwner = parentQueryOwner
            } else {
                val previous = this.parentOwner
                // A cached owner that is still pending stays valid. A null cache stays null.
                if (previous == null || previous.alignmentLines().hasPendingLayout) return
                // The cached owner is no longer pending, so the owner above it is refreshed and
                // adopted, which may be null.
                previous.parentNode()?.alignmentLines()?.updateParentOwner()
                queryOwner = previous.parentNode()?.alignmentLines()?.parentOwner
            }
        }
        
        this.parentOwner = queryOwner
    }

    fun propagateToParent() {
        this.dirty = true
        val parent = this.owner.parentNode() ?: return
        if (this.parentLayoutPending) {
            parent.requestRemeasure()
        } else if (this.parentRequestPending || this.parentMeasurePending) {
            parent.requestLayout()
        }
        if (this.ownerLayoutPending) {
            this.owner.requestRemeasure()
        }
        if (this.ownerRequestPending) {
            this.owner.requestLayout()
        }
        // Recurses up to the root, so every ancestor becomes dirty and gets its own pending
        // requests issued.
        parent.alignmentLines().propagateToParent()
    }

    fun recalculate() {
        val alignmentLines = alignmentLinesMap
        alignmentLines.clear()

        owner.forEachChildNode { child: LayoutNode ->
            if (child.isPlaced()) {
                // A dirty child is laid out first, so the values read from its map on the next
                // line are current.
                if (child.alignmentLines().dirty) {
                    child.layoutChildren()
                }
                for ((line, value) in child.alignmentLines().alignmentLinesMap) {
                    placeAlignmentLine(line, value, child.innerCoordinator())
                }
                // Walks from just above the child's inner coordinator up to this node's inner
                // coordinator, collecting lines that those wrapping coordinators define
                // themselves. The chain must reach the owner's inner coordinator or the non-null
                // assertion throws.
                var coordinator = child.innerCoordinator().parentCoordinator()!!
                while (coordinator != this.owner.innerCoordinator()) {
                    for (line in alignmentLinesOf(coordinator).keys) {
                        placeAlignmentLine(line, positionFor(coordinator, line), coordinator)
                    }
                    coordinator = coordinator.parentCoordinator()!!
                }
            }
        }

        // Lines defined by the owner's own inner coordinator replace any value merged from
        // children.
        alignmentLines.putAll(alignmentLinesOf(this.owner.innerCoordinator()))
        this.dirty = false
    }

    // Carries the position up the coordinator chain to the owner, then merges it into the map.
    private fun placeAlignmentLine(line: AlignmentLine, position: Int, coordinator: MeasureScope2) {
        // Same value packed into both the high (x) and low (y) 32 bits.
        val newPosition = ((position.toFloat().toRawBits().toLong() shl 32) or 
            (position.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)).let { PackedOffset.fromBits(it) }
        
        var pos = newPosition
        var node = coordinator
        
        while (true) {
            pos = updatePosition(node, pos)
            node = node.parentCoordinator()!!
            
            // The owner's inner coordinator ends the walk before updatePosition is applied to it,
            // so positions end up in that coordinator's space.
            if (node == owner.innerCoordinator()) break
            
            // A coordinator that defines the line itself resets the carried position to its own
            // value, and the position is carried on from there.
            if (line in alignmentLinesOf(node)) {
                val p = positionFor(node, line)
                pos = ((p.toFloat().toRawBits().toLong() shl 32) or 
                    (p.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)).let { PackedOffset.fromBits(it) }
            }
        }
        
        // Horizontal lines take the low half (y) and vertical lines take the high half (x). For x
        // = 12.6 and y = 7.4, a horizontal line yields 7 and a vertical line yields 13.
        val positionValue = (if (line is HorizontalAlignmentLine) {
            Float.fromBits((pos and 0xFFFFFFFFL).toInt())
        } else {
            Float.fromBits((pos shr 32).toInt())
        }).let { Math.round(it) }
        
        // When several children or coordinators report the same line, mergePositions combines the
        // stored value with the new one.
        alignmentLinesMap[line] = if (line in alignmentLinesMap) {
            mergePositions(line, alignmentLinesMap.getValue(line), positionValue)
        } else {
            positionValue
        }
    }

    /**
     * Clears every pending flag and the cached parentOwner, and marks the map dirty so the next
     * read recalculates it.
     */
    fun reset() {
        this.dirty = true
        this.parentLayoutPending = false
        this.ownerRequestPending = false
        this.parentRequestPending = false
        this.parentMeasurePending = false
        this.ownerLayoutPending = false
        this.parentOwner = null
    }
}
