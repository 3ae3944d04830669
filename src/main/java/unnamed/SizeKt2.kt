/*
 * Packs two floats into one Long as raw bits, first value in the high 32 bits and second in the
 * low 32, and derives a halved center and an origin-anchored Rect from such values.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

fun packSize(width: Float, height: Float): Long {
    val widthBits = width.toRawBits().toLong()
    // The mask stops a negative height's sign-extended bits from overwriting the width half.
    return (height.toRawBits().toLong() and 0xFFFFFFFFL) or (widthBits shl 32)
}

fun toCenterOffset(center: Long): Long {
    val packedValue = center
    // For example, a packed 100 by 40 size gives center (50, 20), repacked in the same layout.
    val x = Float.fromBits((packedValue shr 32).toInt()) / 2.0f
    val y = Float.fromBits((packedValue and 0xFFFFFFFF).toInt()) / 2.0f
    // x goes into the high 32 bits, y into the low 32 bits
    return (y.toRawBits().toLong() and 0xFFFFFFFFL) or (x.toRawBits().toLong() shl 32)
}

fun toTransform(bounds: Long): Rect {
    // The Rect spans from (0, 0) to the packed width and height.
    return Rect(Offset.Zero, Size(Float.fromBits((bounds shr 32).toInt()), Float.fromBits((bounds and 0xFFFFFFFFL).toInt())))
}
