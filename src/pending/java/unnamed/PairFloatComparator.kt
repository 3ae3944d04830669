package unnamed

import kotlin.Pair

/** Сравнивает [Pair] по полям [RectBounds.left] и [RectBounds.top] первого элемента. */
internal object PairFloatComparator : Comparator<Pair<RectBounds, List<BoundedItem>>> {
    override fun compare(
        o1: Pair<RectBounds, List<BoundedItem>>,
        o2: Pair<RectBounds, List<BoundedItem>>
    ): Int {
        val leftResult = o1.first.left.compareTo(o2.first.left)
        if (leftResult != 0) return leftResult
        val topResult = o1.first.top.compareTo(o2.first.top)
        if (topResult != 0) return topResult
        return 0
    }
}
