package unnamed

interface AlignmentLineProvider {
    fun getAlignmentPosition(alignmentLine: AlignmentLine): Int
    fun getParentData(): Any? = null
}
