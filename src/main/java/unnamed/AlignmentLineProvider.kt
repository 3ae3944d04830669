/*
 * Reports an alignment line's position; parent data defaults to null.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine

interface AlignmentLineProvider {
    fun getAlignmentPosition(alignmentLine: AlignmentLine): Int
    fun getParentData(): Any? = null
}
