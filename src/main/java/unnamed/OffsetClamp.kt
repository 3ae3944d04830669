package unnamed

import androidx.compose.ui.geometry.Rect

/**
 * Clamps a packed offset to fit inside a [RectBounds].
 *
 * If the point is already inside the rectangle it is returned unchanged.
 * If it is outside, each component is pulled to the nearest edge independently.
 *
 * @param rect The boundary rectangle to clamp within.
 * @return A packed offset that lies within [rect], possibly on the boundary edges.
 */
internal fun Long.clampOffset(rect: Rect): Long = clampToRect(rect)

private fun Long.clampToRect(rect: Rect): Long {

    // The x coordinate is stored in the high 32 bits as float bits
    val x = Float.fromBits((this shr 32).toInt())
    val newX = when {
        x < rect.left -> rect.left
        x > rect.right -> rect.right
        else -> x
    }

    // The y coordinate is stored in the low 32 bits as float bits
    val y = Float.fromBits((this and 0xffffffffL).toInt())
    val newY = when {
        y < rect.top -> rect.top
        y > rect.bottom -> rect.bottom
        else -> y
    }

    return (newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xffffffffL)
}
