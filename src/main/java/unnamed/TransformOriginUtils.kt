/*
 * Builds a Compose TransformOrigin from pivot fractions of width and height.
 */
package unnamed

import androidx.compose.ui.graphics.TransformOrigin

fun packTransformOrigin(pivotFractionX: Float, pivotFractionY: Float): TransformOrigin {
    return TransformOrigin(pivotFractionX, pivotFractionY)
}
