package unnamed

class AlignmentLinesCalculator(alignmentLinesOwner: AlignmentLinesOwner2) : AlignmentLinesOwner(alignmentLinesOwner) {
    override fun MeasureScope2.updatePosition(position: Long): Long {
        return roundToPixels(position)
    }

    override fun MeasureScope2.alignmentLinesOf(): Map<AlignmentLine, Int> {
        return getMeasureResult().getAlignmentLines()
    }

    override fun MeasureScope2.positionFor(line: AlignmentLine): Int {
        return linePositionFor(line)
    }
}
