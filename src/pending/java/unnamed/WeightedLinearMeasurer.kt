/*
 * Computes intrinsic sizes for a linear layout whose children may carry weights read through
 * RowColumnWeights. The four *Sum functions add up children's intrinsic sizes along one axis.
 * Fixed children count their own size, and weighted children are scaled so each gets at least its
 * intrinsic size for its share. The four weighted* functions instead return the largest intrinsic
 * size on the other axis. They first measure fixed children within the available space, then give
 * each weighted child its share of what is left. All functions are stateless, return 0 for an
 * empty list and ignore children with negative weight.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object WeightedLinearMeasurer {
    /**
     * Sums each child's minIntrinsicWidth at availableHeight, plus spacing. Example: a fixed child
     * of 30, a weight 1 child of 40 and a weight 2 child of 50, with spacing 8. The per-weight
     * sizes are 40 and 25, so wrapSize is 40, and the result is 40 * 3 + 30 + 16 = 166.
     */
    fun minHeightSum(
        measurables: List<IntrinsicMeasurable>,
        availableHeight: Int,
        mainAxisSpacing: Int,
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        }

        // n children have n - 1 gaps; three children with spacing 8 add 16.
        val mainAxisSpacingTotal = (measurables.size - 1) * mainAxisSpacing

        // Sum the fixed sizes and the weights; weighted children size to the largest size per unit of weight.
        var fixedSpace = 0
        var totalWeight = 0f
        var wrapSize = 0

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)
            val allottedHeight = child.minIntrinsicWidth(availableHeight)

            if (weight == 0f) {
                fixedSpace += allottedHeight
            } else if (weight > 0f) {
                totalWeight += weight

                // Int divided by Float gives a Float, so fractions survive until roundToInt.
                // Taking the maximum ensures that the child needing the most space per unit of
                // weight still fits when every weighted child is scaled by the same wrapSize.
                val heightPerWeight = allottedHeight / weight
                wrapSize = max(wrapSize, heightPerWeight.roundToInt())
            }
        }

        // wrapSize is rounded before multiplying, so the weighted part can differ from the exact
        // value by up to half a pixel per unit of weight.
        return (wrapSize * totalWeight).roundToInt() + fixedSpace + mainAxisSpacingTotal
    }

    /**
     * Same procedure as minHeightSum, but it sums what children report as their maxIntrinsicWidth
     * at availableHeight.
     */
    fun maxHeightSum(
        measurables: List<IntrinsicMeasurable>,
        availableHeight: Int,
        mainAxisSpacing: Int,
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        }

        val mainAxisSpacingTotal = (measurables.size - 1) * mainAxisSpacing

        // Sum the fixed sizes and the weights; weighted children size to the largest size per unit of weight.
        var fixedSpace = 0
        var totalWeight = 0f
        var wrapSize = 0

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)
            val allottedHeight = child.maxIntrinsicWidth(availableHeight)

            if (weight == 0f) {
                fixedSpace += allottedHeight
            } else if (weight > 0f) {
                totalWeight += weight

                // Small weights inflate this value: a weight 0.5 child of width 40 asks for 80 per
                // unit of weight and can dominate wrapSize.
                val heightPerWeight = allottedHeight / weight
                wrapSize = max(wrapSize, heightPerWeight.roundToInt())
            }
        }

        return (wrapSize * totalWeight).roundToInt() + fixedSpace + mainAxisSpacingTotal
    }

    /**
     * Mirror of minHeightSum on the other axis: it sums minIntrinsicHeight at availableWidth, with
     * the same weight scaling and spacing.
     */
    fun minWidthSum(
        measurables: List<IntrinsicMeasurable>,
        availableWidth: Int,
        mainAxisSpacing: Int,
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        }

        val mainAxisSpacingTotal = (measurables.size - 1) * mainAxisSpacing

        // Sum the fixed sizes and the weights; weighted children size to the largest size per unit of weight.
        var fixedSpace = 0
        var totalWeight = 0f
        var wrapSize = 0

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)
            val allottedWidth = child.minIntrinsicHeight(availableWidth)

            // Only an exact zero marks a fixed child; any positive weight, however small, puts the
            // child in the weighted group.
            if (weight == 0f) {
                fixedSpace += allottedWidth
            } else if (weight > 0f) {
                totalWeight += weight

                val widthPerWeight = allottedWidth / weight
                wrapSize = max(wrapSize, widthPerWeight.roundToInt())
            }
        }

        return (wrapSize * totalWeight).roundToInt() + fixedSpace + mainAxisSpacingTotal
    }

    /**
     * Sums maxIntrinsicHeight at availableWidth. Example: a single weighted child of weight 2 and
     * height 60 gives round(30) * 2 = 60, plus no spacing.
     */
    fun maxWidthSum(
        measurables: List<IntrinsicMeasurable>,
        availableWidth: Int,
        mainAxisSpacing: Int,
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        }

        val mainAxisSpacingTotal = (measurables.size - 1) * mainAxisSpacing

        // Sum the fixed sizes and the weights; weighted children size to the largest size per unit of weight.
        var fixedSpace = 0
        var totalWeight = 0f
        var wrapSize = 0

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)
            val allottedWidth = child.maxIntrinsicHeight(availableWidth)

            if (weight == 0f) {
                fixedSpace += allottedWidth
            } else if (weight > 0f) {
                totalWeight += weight

                val widthPerWeight = allottedWidth / weight
                wrapSize = max(wrapSize, widthPerWeight.roundToInt())
            }
        }

        return (wrapSize * totalWeight).roundToInt() + fixedSpace + mainAxisSpacingTotal
    }

    /**
     * Returns the largest minIntrinsicWidth among the children when availableHeight is split among
     * them. Fixed children are placed first and weighted children afterwards, so the weighted
     * shares depend on what the fixed children left.
     */
    fun weightedMinHeight(
        measurables: List<IntrinsicMeasurable>,
        availableHeight: Int,
        mainAxisSpacing: Int,
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        }

        val mainAxisSpacingTotal = (measurables.size - 1) * mainAxisSpacing

        // Spacing is reserved first and capped at availableHeight, so the space left starts
        // non-negative; with unbounded height the full spacing total is reserved.
        var fixedSpace = min(mainAxisSpacingTotal, availableHeight)
        var totalWeight = 0f
        var maxWeightIntrinsicWidth = 0

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)

            if (weight == 0f) {
                // Fixed children take their intrinsic size, capped by the space left.
                // Int.MAX_VALUE stands for unbounded space and is passed on unchanged.
                val limit = if (availableHeight == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    availableHeight - fixedSpace
                }

                // Because each fixed child is capped by the remaining space, fixedSpace never
                // passes a bounded availableHeight; a child reached after the space runs out gets
                // height 0.
                val childHeightForFixedSpace = min(child.minIntrinsicHeight(Int.MAX_VALUE), limit)
                fixedSpace += childHeightForFixedSpace

                // The fixed child's width is asked for at the height it was actually given, not at
                // its natural height.
                maxWeightIntrinsicWidth = max(
                    maxWeightIntrinsicWidth,
                    child.minIntrinsicWidth(childHeightForFixedSpace),
                )
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }

        // Int.MAX_VALUE stands for unbounded space and is passed on unchanged.
        val targetSpace = when {
            // The zero case avoids dividing by zero; with no positive weight, the second loop does
            // nothing.
            totalWeight == 0f -> 0
            availableHeight == Int.MAX_VALUE -> Int.MAX_VALUE
            else -> (max(availableHeight - fixedSpace, 0) / totalWeight).roundToInt()
        }

        // Example: availableHeight 200, spacing 10, and three children: one fixed child of natural
        // height 50, plus weights 1 and 3. fixedSpace grows from 20 to 70, targetSpace is
        // round(130 / 4) = 33, and the weighted children are measured at 33 and 99.
        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)

            if (weight > 0f) {
                // Each weighted child gets targetSpace times its weight, rounded; the shares are
                // not adjusted to add up exactly to the space left.
                val childMaxWidth = if (targetSpace != Int.MAX_VALUE) {
                    (targetSpace * weight).roundToInt()
                } else {
                    Int.MAX_VALUE
                }

                maxWeightIntrinsicWidth = max(
                    maxWeightIntrinsicWidth,
                    child.minIntrinsicWidth(childMaxWidth),
                )
            }
        }

        // The result is a maximum across children, so one wide child sets it regardless of its
        // position.
        return maxWeightIntrinsicWidth
    }

    /**
     * Same two passes as weightedMinHeight, but each child reports maxIntrinsicWidth. Fixed
     * children still claim space by minIntrinsicHeight, so the space they take matches the min
     * variant.
     */
    fun weightedMaxHeight(
        measurables: List<IntrinsicMeasurable>,
        availableHeight: Int,
        mainAxisSpacing: Int,
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        }

        val mainAxisSpacingTotal = (measurables.size - 1) * mainAxisSpacing

        var fixedSpace = min(mainAxisSpacingTotal, availableHeight)
        var totalWeight = 0f
        var maxWeightIntrinsicWidth = 0

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)

            if (weight == 0f) {
                // Fixed children take their intrinsic size, capped by the space left.
                // Int.MAX_VALUE stands for unbounded space and is passed on unchanged.
                val limit = if (availableHeight == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    availableHeight - fixedSpace
                }

                val childHeightForFixedSpace = min(child.minIntrinsicHeight(Int.MAX_VALUE), limit)
                fixedSpace += childHeightForFixedSpace

                maxWeightIntrinsicWidth = max(
                    maxWeightIntrinsicWidth,
                    child.maxIntrinsicWidth(childHeightForFixedSpace)
                )
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }

        // Int.MAX_VALUE stands for unbounded space and is passed on unchanged.
        val targetSpace = when {
            // When fixed children and spacing use up all of availableHeight, every weighted child
            // is measured at 0.
            totalWeight == 0f -> 0
            availableHeight == Int.MAX_VALUE -> Int.MAX_VALUE
            else -> (max(availableHeight - fixedSpace, 0) / totalWeight).roundToInt()
        }

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)

            if (weight > 0f) {
                val childMaxWidth = if (targetSpace != Int.MAX_VALUE) {
                    (targetSpace * weight).roundToInt()
                } else {
                    Int.MAX_VALUE
                }

                maxWeightIntrinsicWidth = max(
                    maxWeightIntrinsicWidth,
                    child.maxIntrinsicWidth(childMaxWidth),
                )
            }
        }

        return maxWeightIntrinsicWidth
    }

    /**
     * Mirror of weightedMinHeight with the axes swapped: availableWidth is split, fixed children
     * claim their minIntrinsicWidth, and the result is the largest minIntrinsicHeight at each
     * child's width.
     */
    fun weightedMinWidth(
        measurables: List<IntrinsicMeasurable>,
        availableWidth: Int,
        mainAxisSpacing: Int,
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        }

        val mainAxisSpacingTotal = (measurables.size - 1) * mainAxisSpacing

        // If spacing alone exceeds availableWidth, fixedSpace equals availableWidth and every
        // fixed child is given width 0.
        var fixedSpace = min(mainAxisSpacingTotal, availableWidth)
        var totalWeight = 0f
        var maxWeightIntrinsicHeight = 0

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)

            if (weight == 0f) {
                // Fixed children take their intrinsic size, capped by the space left.
                // Int.MAX_VALUE stands for unbounded space and is passed on unchanged.
                val limit = if (availableWidth == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    availableWidth - fixedSpace
                }

                val childWidthForFixedSpace = min(child.minIntrinsicWidth(Int.MAX_VALUE), limit)
                fixedSpace += childWidthForFixedSpace

                maxWeightIntrinsicHeight = max(
                    maxWeightIntrinsicHeight,
                    child.minIntrinsicHeight(childWidthForFixedSpace),
                )
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }

        // Int.MAX_VALUE stands for unbounded space and is passed on unchanged.
        val targetSpace = when {
            totalWeight == 0f -> 0
            // Unbounded width gives every weighted child unbounded width too, whatever its weight.
            availableWidth == Int.MAX_VALUE -> Int.MAX_VALUE
            else -> (max(availableWidth - fixedSpace, 0) / totalWeight).roundToInt()
        }

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)

            if (weight > 0f) {
                val childMaxHeight = if (targetSpace != Int.MAX_VALUE) {
                    (targetSpace * weight).roundToInt()
                } else {
                    Int.MAX_VALUE
                }

                maxWeightIntrinsicHeight = max(
                    maxWeightIntrinsicHeight,
                    child.minIntrinsicHeight(childMaxHeight),
                )
            }
        }

        return maxWeightIntrinsicHeight
    }

    /**
     * Like weightedMinWidth, but it reports maxIntrinsicHeight, both for fixed children at their
     * claimed width and for weighted children at their share.
     */
    fun weightedMaxWidth(
        measurables: List<IntrinsicMeasurable>,
        availableWidth: Int,
        mainAxisSpacing: Int,
    ): Int {
        if (measurables.isEmpty()) {
            return 0
        }

        val mainAxisSpacingTotal = (measurables.size - 1) * mainAxisSpacing

        var fixedSpace = min(mainAxisSpacingTotal, availableWidth)
        var totalWeight = 0f
        var maxWeightIntrinsicHeight = 0

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)

            if (weight == 0f) {
                // Fixed children take their intrinsic size, capped by the space left.
                // Int.MAX_VALUE stands for unbounded space and is passed on unchanged.
                val limit = if (availableWidth == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    availableWidth - fixedSpace
                }

                // Space is claimed in list order, so with limited width, earlier fixed children
                // take their full size and later ones get what is left.
                val childWidthForFixedSpace = min(child.minIntrinsicWidth(Int.MAX_VALUE), limit)
                fixedSpace += childWidthForFixedSpace

                maxWeightIntrinsicHeight = max(
                    maxWeightIntrinsicHeight,
                    child.maxIntrinsicHeight(childWidthForFixedSpace),
                )
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }

        // Int.MAX_VALUE stands for unbounded space and is passed on unchanged.
        val targetSpace = when {
            // Example: availableWidth 100, no spacing, and fixed children of 60 and 70. The first
            // takes 60, the second is capped at 40, and targetSpace for a weight 2 child is
            // round(0 / 2) = 0.
            totalWeight == 0f -> 0
            availableWidth == Int.MAX_VALUE -> Int.MAX_VALUE
            else -> (max(availableWidth - fixedSpace, 0) / totalWeight).roundToInt()
        }

        for (i in measurables.indices) {
            val child = measurables[i]
            val childData = RowColumnWeights.parentData(child)
            val weight = RowColumnWeights.weights(childData)

            if (weight > 0f) {
                val childMaxHeight = if (targetSpace != Int.MAX_VALUE) {
                    (targetSpace * weight).roundToInt()
                } else {
                    Int.MAX_VALUE
                }

                maxWeightIntrinsicHeight = max(
                    maxWeightIntrinsicHeight,
                    child.maxIntrinsicHeight(childMaxHeight),
                )
            }
        }

        return maxWeightIntrinsicHeight
    }
}
