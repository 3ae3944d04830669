/*
 * Finds an alignment line's position for a ur7: a value already held in G1().o() is returned as
 * is, with null mapped to Int.MIN_VALUE. Otherwise the child's position is taken, and unless it is
 * Int.MIN_VALUE a value derived from child.J1() is added.
 */
package unnamed

/**
 * Calculates the position of [alignmentLine] relative to this placeable.
 */
internal fun ur7.calculateAlignment(alignmentLine: ng) =
    calculateChildAlignment(alignmentLine)

private fun ur7.calculateChildAlignment(
    alignmentLine: ng
): Int {
    val child = A1()
    if (child == null) {
        lj6.b(
            "Child of $this cannot be null when calculating " +
                "alignment line"
        )
    }
    if (G1().o().containsKey(alignmentLine)) {
        val linePos: Int? = G1().o()[alignmentLine]
        return linePos ?: Int.MIN_VALUE
    }
    val childPos = child!!.X(alignmentLine)
    if (childPos == Int.MIN_VALUE) {
        return Int.MIN_VALUE
    }
    // Place the child temporarily to obtain its position
    child.U1(true)
    T1(true)

    R1()

    child.U1(false)
    T1(false)
    // jy5 lines add the um6.l part of J1, all other lines the um6.k part.
    return childPos +
        if (alignmentLine is jy5) um6.l(child.J1())
        else um6.k(child.J1())
}
