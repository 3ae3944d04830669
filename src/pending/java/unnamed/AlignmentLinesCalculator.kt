/*
 * Supplies one coordinator's alignment data to the AlignmentLinesOwner base. Positions are rounded
 * to pixels, the line map is taken from the coordinator's measure result, and the coordinator
 * gives each line's position.
 */
package unnamed

internal class AlignmentLinesCalculator(alignmentLinesOwner: AlignmentLinesOwner2) : AlignmentLinesOwner(alignmentLinesOwner) {
    override fun updatePosition(coordinator: MeasureScope2, position: Long): Long {
        return coordinator.roundToPixels(position)
    }

    override fun alignmentLinesOf(coordinator: MeasureScope2): Map<AlignmentLine, Int> {
        return coordinator.getMeasureResult().getAlignmentLines()
    }

    override fun positionFor(coordinator: MeasureScope2, line: AlignmentLine): Int {
        return coordinator.linePositionFor(line)
    }
}
