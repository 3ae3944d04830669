/*
 * Describes a laid-out element: its size, its parent's coordinates, and whether it is attached. It
 * also converts positions between this element's local space, the window, the root and other
 * elements, with positions and size passed as Long values. Matrix methods carry the same relations
 * as float arrays.
 */
package unnamed

import androidx.compose.ui.geometry.Rect

interface LayoutCoordinates {

    val size: Long

    val parentLayoutCoordinates: LayoutCoordinates?

    val isAttached: Boolean


    fun localToWindow(relativeToLocal: Long): Long


    fun localToRoot(relativeToLocal: Long): Long


    fun localPositionOf(
        sourceCoordinates: LayoutCoordinates,
        relativeToSource: Long
    ): Long


    /**
     * Adds a flag saying whether the motion frame of reference is included in the conversion.
     */
    fun localPositionOf(
        sourceCoordinates: LayoutCoordinates,
        relativeToSource: Long,
        includeMotionFrameOfReference: Boolean
    ): Long

    fun windowToLocal(relativeToWindow: Long): Long


    fun rootToLocal(relativeToLocal: Long): Long

    /**
     * Bounding box of this [LayoutCoordinates] relative to [sourceCoordinates].
     */
    fun localBoundingBoxOf(
        sourceCoordinates: LayoutCoordinates,
        clipBounds: Boolean = true
    ): Rect

    fun transformToRoot(matrix: FloatArray)

    fun transformFrom(sourceCoordinates: LayoutCoordinates, matrix: FloatArray)
}
