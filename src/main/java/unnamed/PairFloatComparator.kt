/*
 * Orders pairs of a rectangle and its semantics nodes by the rectangle's left edge, then its top
 * edge; the node lists never affect the order.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import kotlin.Pair

/** Сравнивает [Pair] по полям [Rect.left] и [Rect.top] первого элемента. */
internal object PairFloatComparator : Comparator<Pair<Rect, List<SemanticsNode>>> {
    override fun compare(
        o1: Pair<Rect, List<SemanticsNode>>,
        o2: Pair<Rect, List<SemanticsNode>>
    ): Int {
        val leftResult = o1.first.left.compareTo(o2.first.left)
        if (leftResult != 0) return leftResult
        val topResult = o1.first.top.compareTo(o2.first.top)
        if (topResult != 0) return topResult
        // Equal corners give 0, so a stable sort keeps their input order.
        return 0
    }
}
