/*
 * Converts between sp and dp through a lookup table of paired values, interpolating linearly
 * between entries. Both conversion directions share one interpolation routine and simply swap
 * which array is searched. Equality, hashing and text form all follow the array contents.
 */
package unnamed

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as DensityConverter
import androidx.compose.ui.unit.fontscaling.MathUtils
import kotlin.math.absoluteValue
import kotlin.math.sign

class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray,
) : DensityConverter {

    companion object {
        /**
         * Maps [sourceValue] from [sourceValues] onto [targetValues] by interpolating between the two
         * surrounding entries. Below the first entry it interpolates from zero; past the last entry it
         * scales by the ratio of the last pair.
         */
        private fun interpolate(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
            // The search runs on the magnitude, and the sign is reapplied at the end, so negative
            // inputs mirror positive ones.
            val absoluteValue = sourceValue.absoluteValue
            val sign = sign(sourceValue)
            val index = sourceValues.binarySearch(absoluteValue)
            val interpolated = if (index >= 0) {
                targetValues[index]
            } else {
                // binarySearch returns minus the insertion point minus one on a miss, so inv
                // recovers the index of the first larger entry.
                val rightIndex = index.inv()
                val leftIndex = rightIndex - 1
                // Past the last entry, the value is scaled by the ratio of the last pair. For
                // example, sp [8,10,12] and dp [8,12,16] turn 20 into 20*16/12, about 26.67. This
                // branch returns early, and the sign comes from sourceValue itself.
                if (leftIndex >= sourceValues.size - 1) {
                    val sourceLast = sourceValues[sourceValues.size - 1]
                    val targetLast = targetValues[sourceValues.size - 1]
                    if (sourceLast == 0F) {
                        return 0F // Avoids dividing by zero.
                    }
                    val scalingFactor = targetLast / sourceLast
                    return sourceValue * scalingFactor
                }
                val leftSourceValue: Float
                val leftTargetValue: Float
                val rightSourceValue: Float
                val rightTargetValue: Float
                if (leftIndex == -1) {
                    // Below the first entry: interpolate from zero.
                    leftSourceValue = 0F
                    leftTargetValue = 0F
                    rightSourceValue = sourceValues[0]
                    rightTargetValue = targetValues[0]
                } else {
                    leftSourceValue = sourceValues[leftIndex]
                    leftTargetValue = targetValues[leftIndex]
                    rightSourceValue = sourceValues[rightIndex]
                    rightTargetValue = targetValues[rightIndex]
                }
                // Maps linearly between the bracketing pair. With the tables above, 11 lies
                // between 10→12 and 12→16 and gives 14. An input of 4 lies below the first entry
                // and interpolates from 0→0 to 8→8, giving 4.
                MathUtils.constrainedMap(leftTargetValue, rightTargetValue, leftSourceValue, rightSourceValue, absoluteValue)
            }
            return sign * interpolated
        }
    }

    /**
     * convertDpToSp searches toDpValues and convertSpToDp searches fromSpValues, so both arrays must be
     * ascending. The check here covers only length.
     */
    init {
        require(!(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty())) { "Array lengths must match and be nonzero" }
    }

    /**
     * Searches toDpValues for the dp value and reads the matching sp value.
     */
    override fun convertDpToSp(dp: Float) = FontScaleConverter.interpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float) = FontScaleConverter.interpolate(sp, fromSpValues, toDpValues)

    /**
     * Compares array contents rather than references, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            "}"
    }
}
