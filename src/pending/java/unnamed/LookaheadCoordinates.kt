/*
 * Presents a lookahead delegate's layout as `LayoutCoordinates`. Root and window conversions go to
 * the node coordinator after shifting by `positionOffset`. Bounds and matrix transforms go to it
 * unshifted. `localPositionOf` has three paths. Two lookahead coordinates with a shared lookahead
 * ancestor are compared through integer offsets from that ancestor. Two without one are measured
 * from their own root lookahead delegates and then mapped between those roots' wrapping
 * coordinators. A non-lookahead source is routed through the root lookahead scope.
 */
package unnamed

class LookaheadCoordinates(
    private val lookaheadDelegate: LookaheadDelegate
) : LayoutCoordinates {
    /**
     * Read through the delegate on every access, so it always reflects the delegate's current
     * coordinator.
     */
    val nodeCoordinator: MeasureScope2
        get() = lookaheadDelegate.coordinator

    /**
     * Offset that aligns the [nodeCoordinator]'s coordinates with those of the
     * [lookaheadDelegate]; most of the conversions below go through it.
     */
    private val positionOffset: Long
        get() {
            // Recomputed on every access, which walks to the root lookahead delegate each time.
            val rootRoot = rootLookaheadDelegate(lookaheadDelegate)
            return PackedOffset.minus(
                localPositionOfSource(rootRoot.coordinates, PackedOffset.Zero),
                nodeCoordinator.localPositionOfSource(rootRoot.coordinator, PackedOffset.Zero)
            )
        }

    /**
     * The lookahead-local point is shifted by `positionOffset` before the node coordinator maps it
     * to root space.
     */
    override fun localToRoot(relativeToLocal: Long): Long =
        nodeCoordinator.localToRoot(PackedOffset.plus(relativeToLocal, positionOffset))

    /**
     * Delegates directly; `positionOffset` is not applied here.
     */
    override fun localBoundingBoxOf(
        sourceCoordinates: LayoutCoordinates,
        clipBounds: Boolean
    ): RectBounds = nodeCoordinator.localBoundingBoxOf(sourceCoordinates, clipBounds)

    override fun localPositionOf(
        sourceCoordinates: LayoutCoordinates,
        relativeToSource: Long,
        includeMotionFrameOfReference: Boolean
    ): Long {
        // When both sides are lookahead coordinates, positions are computed as integer offsets
        // inside the lookahead tree.
        if (sourceCoordinates is LookaheadCoordinates) {
            val sourceLookaheadDelegate = sourceCoordinates.lookaheadDelegate
            val coordinator = lookaheadDelegate.coordinator
            val toCoordinator = sourceLookaheadDelegate.coordinator
            toCoordinator.onCoordinatesUsed()
            // The common ancestor's `lookaheadDelegate` can be null; that case takes the
            // root-based path below.
            val commonAncestor =
                coordinator.findCommonAncestor(toCoordinator).lookaheadDelegate
            return if (commonAncestor != null) {
                // The flag passed to `calculateOffsetFromAncestor` is the inverse of
                // `includeMotionFrameOfReference`, and the source point is rounded to whole units
                // before it is added.
                val fromOffset = IntOffsets.plus(
                    sourceLookaheadDelegate.calculateOffsetFromAncestor(
                        commonAncestor,
                        !includeMotionFrameOfReference
                    ),
                    VectorOffset.round(relativeToSource)
                )
                val toOffset =
                    lookaheadDelegate.calculateOffsetFromAncestor(commonAncestor, !includeMotionFrameOfReference)
                // For example, a source at (30,40) from the ancestor plus a point (5,5) gives
                // (35,45); with this node at (10,20), the result is (25,25).
                val relativePosition = IntOffsets.minus(fromOffset, toOffset)
                // Puts the x float's bits in the high 32 bits and the y float's bits in the low
                // 32; the mask stops y's sign extension from overwriting x.
                PackedOffset.fromBits(
                    (IntOffsets.x(relativePosition).toFloat().toRawBits().toLong() shl 32) or
                            (IntOffsets.y(relativePosition).toFloat().toRawBits().toLong() and 0xffffffffL)
                )
            } else {
                // With no shared lookahead ancestor, each side is measured from its own root
                // lookahead delegate, and that root's position is included.
                val relativeToRootLookahead = rootLookaheadDelegate(sourceLookaheadDelegate)
                val fromOffset = IntOffsets.plus(
                    IntOffsets.plus(
                        sourceLookaheadDelegate.calculateOffsetFromAncestor(
                            relativeToRootLookahead,
                            !includeMotionFrameOfReference
                        ),
                        relativeToRootLookahead.position
                    ),
                    VectorOffset.round(relativeToSource)
                )
                val toRootLookahead = rootLookaheadDelegate(lookaheadDelegate)
                val toOffset = IntOffsets.plus(
                    lookaheadDelegate.calculateOffsetFromAncestor(toRootLookahead, !includeMotionFrameOfReference),
                    toRootLookahead.position
                )
                val relativePosition = IntOffsets.minus(fromOffset, toOffset)
                val offset = PackedOffset.fromBits(
                    (IntOffsets.x(relativePosition).toFloat().toRawBits().toLong() shl 32) or
                            (IntOffsets.y(relativePosition).toFloat().toRawBits().toLong() and 0xffffffffL)
                )

                // The packed offset is then mapped between the two roots' wrapping coordinators;
                // `!!` throws if either root has no wrapper.
                return toRootLookahead.coordinator.wrappedBy!!
                    .localPositionOf(
                        relativeToRootLookahead.coordinator.wrappedBy!!,
                        offset,
                        includeMotionFrameOfReference
                    )
            }
        } else {
            // For a non-lookahead source, the point is first resolved against the root lookahead
            // scope. The root's position is then subtracted, and the source's position relative to
            // the root coordinator's coordinates is added.
            val rootRoot = rootLookaheadDelegate(lookaheadDelegate)
            val calculateOffsetInLookaheadRoot = localPositionOf(
                rootRoot.lookaheadScope,
                relativeToSource,
                includeMotionFrameOfReference
            )
            val deltaFromRoot = rootRoot.position
            val delta = PackedOffset.fromBits(
                (IntOffsets.x(deltaFromRoot).toFloat().toRawBits().toLong() shl 32) or
                        (IntOffsets.y(deltaFromRoot).toFloat().toRawBits().toLong() and 0xffffffffL)
            )
            // Uses `preferredCoordinates` when it is set and falls back to the coordinator's own
            // coordinates.
            val nodeCoordinator = rootRoot.coordinator.preferredCoordinates ?: rootRoot.coordinator.coordinates
            return PackedOffset.plus(
                PackedOffset.minus(calculateOffsetInLookaheadRoot, delta),
                nodeCoordinator.localPositionOf(sourceCoordinates, PackedOffset.Zero, includeMotionFrameOfReference)
            )
        }
    }

    /**
     * The node coordinator maps the point first, and `positionOffset` is added to its result.
     */
    override fun rootToLocal(relativeToLocal: Long): Long =
        PackedOffset.plus(nodeCoordinator.rootToLocal(relativeToLocal), positionOffset)

    /**
     * Fails when detached. Otherwise it returns null when the outer coordinator has no wrapper or
     * the wrapper has no lookahead delegate.
     */
    override fun getParentLayoutCoordinates(): LayoutCoordinates? {
        if (!isAttached) {
            failPrecondition("LayoutCoordinate operations are only valid when isAttached is true")
        }
        val parent = nodeCoordinator.layoutNode.outerCoordinator.wrappedBy
        return parent?.lookaheadDelegate?.coordinates
    }

    override fun localToWindow(relativeToLocal: Long): Long =
        nodeCoordinator.localToWindow(PackedOffset.plus(relativeToLocal, positionOffset))

    /**
     * The size comes from the delegate's measured width (high 32 bits) and height (low 32 bits),
     * not from the node coordinator.
     */
    override val size: Long
        get() {
            val placeable = lookaheadDelegate
            return IntSizes.fromBits(
                (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)
            )
        }

    /**
     * Delegates unchanged; `positionOffset` is not applied to the matrix.
     */
    override fun transformFrom(sourceCoordinates: LayoutCoordinates, matrix: FloatArray) {
        nodeCoordinator.transformFrom(sourceCoordinates, matrix)
    }

    override val isAttached: Boolean
        get() = nodeCoordinator.isAttached

    /**
     * Always passes true, so this variant includes the motion frame of reference.
     */
    override fun localPositionOfSource(
        sourceCoordinates: LayoutCoordinates,
        relativeToSource: Long
    ): Long =
        localPositionOf(sourceCoordinates, relativeToSource, true)

    override fun transformToRoot(matrix: FloatArray) {
        nodeCoordinator.transformToRoot(matrix)
    }

    /**
     * Adds `positionOffset` to the node coordinator's result, in the same way as `rootToLocal`.
     */
    override fun windowToLocal(relativeToWindow: Long): Long =
        PackedOffset.plus(nodeCoordinator.windowToLocal(relativeToWindow), positionOffset)
}
