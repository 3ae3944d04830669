/*
 * Runs one pointer event through hit testing and dispatch for the root layout node.
 * processPointerEvent tracks the event with HitPathTracker and hit-tests changes against the root
 * into a reused list. It routes each non-empty result by pointer id into the router, then
 * dispatches. The dispatch result and whether any primary change is consumable are packed into an
 * Int by ProcessResult.create. isProcessing blocks re-entry: a nested call returns create(false,
 * false), and cancelTracking does nothing while processing runs.
 */
package unnamed

class PointerInputProcessor(private val root: RootLayoutNode) {
    
    private val pointerHitPathTracker = HitPathTracker()
    private val pointerInputRouter = PointerEventRouter(root.coordinates())
    private val pointerIdMap = HitPathList()
    private var isProcessing = false

    fun resetRouter() {
        pointerInputRouter.reset()
    }

    fun processPointerEvent(pointerEvent: PointerSnapshot, positionCalculator: PositionCalculator, isInBounds: Boolean): Int {
        if (isProcessing) {
            return ProcessResult.create(false, false)
        }
        
        try {
            isProcessing = true
            val tracked = pointerHitPathTracker.track(pointerEvent, positionCalculator)
            
            var hasOutOfBoundsOrConsumedChanges = false
            // Stops at the first consumed or out-of-bounds change, since one is enough to limit
            // hit testing.
            for (index in 0 until tracked.hits.size()) {
                val changeNode = tracked.hits.get(index)
                if (changeNode.isConsumed() || changeNode.isOutOfBounds()) {
                    hasOutOfBoundsOrConsumedChanges = true
                    break
                }
            }
            
            // Every change is hit-tested unless one is consumed or out of bounds; then only captured ones are
            for (index in 0 until tracked.hits.size()) {
                val change = tracked.hits.get(index)
                if (!hasOutOfBoundsOrConsumedChanges || isCaptured(change)) {
                    root.hitTest(change.position(), pointerIdMap, change.pointerType())
                    // pointerIdMap is a shared scratch list that is cleared after each route, so
                    // every change starts empty; a change that hits nothing is not routed.
                    if (!pointerIdMap.isEmpty()) {
                        pointerInputRouter.route(change.id(), pointerIdMap, isCaptured(change))
                        pointerIdMap.clear()
                    }
                }
            }
            
            val dispatchResult = pointerInputRouter.dispatch(tracked, isInBounds)
            var consumedAny = false
            
            // consumedAny stays false for an empty tracked event, and otherwise becomes true at
            // the first primary change that is consumable.
            if (!tracked.isEmpty()) {
                for (index in 0 until tracked.hits.size()) {
                    val node = tracked.hits.get(index)
                    if (isPrimary(node) && node.isConsumable()) {
                        consumedAny = true
                        break
                    }
                }
            }
            
            return ProcessResult.create(dispatchResult, consumedAny)
        } finally {
            // The flag is reset even when tracking or dispatch throws, so later events are not
            // rejected.
            isProcessing = false
        }
    }

    fun cancelTracking() {
        // Skipped during processing so tracker and router state are not cleared mid-dispatch.
        if (!isProcessing) {
            pointerHitPathTracker.cancel()
            pointerInputRouter.cancel()
        }
    }
}
