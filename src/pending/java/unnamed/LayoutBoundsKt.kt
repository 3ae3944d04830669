/*
 * Computes rectangles for layout coordinates in parent, root and screen space. It finds the root
 * by climbing parents and then outer wrappers, and it exposes the local origin mapped into root,
 * screen and window coordinates.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.math.max
import kotlin.math.min

/**
 * Without a parent, returns the node's own size placed at the origin.
 */
fun LayoutCoordinates.boundsInParent(): Rect {
    val parent = parentLayoutCoordinates
    return if (parent != null) {
        parent.localBoundingBoxOf(this)
    } else {
        Rect(0f, 0f, size.width.toFloat(), size.height.toFloat())
    }
}

fun LayoutCoordinates.boundsInRoot(): Rect {
    val root = findRootNode()
    return root.localBoundingBoxOf(this)

}

/**
 * Clips the root-space box to the root's size and returns Rect.Zero when nothing remains. It then
 * maps all four corners to the screen and takes their extremes, so a rotated result stays
 * axis-aligned; for example, left -10 and right 50 in a root 40 wide clip to 0 and 40.
 */
fun LayoutCoordinates.transformedBounds(): Rect {
    val root = findRootNode()
    val w = root.size.width.toFloat()
    val h = root.size.height.toFloat()

    val bb = root.localBoundingBoxOf(this)

    var left = bb.left
    var top = bb.top
    var right = bb.right
    var bottom = bb.bottom

    if (left < 0f) left = 0f
    if (left > w) left = w
    if (top < 0f) top = 0f
    if (top > h) top = h
    if (right < 0f) right = 0f
    if (right > w) right = w
    if (bottom < 0f) bottom = 0f
    if (bottom > h) bottom = h

    if (left == right || top == bottom) return Rect.Zero

    val p0 = root.localToScreen(Offset(left, top))
    val p1 = root.localToScreen(Offset(right, top))
    val p2 = root.localToScreen(Offset(right, bottom))
    val p3 = root.localToScreen(Offset(left, bottom))

    val screenLeft = min(min(p0.x, p1.x), min(p2.x, p3.x))
    val screenTop = min(min(p0.y, p1.y), min(p2.y, p3.y))
    val screenRight = max(max(p0.x, p1.x), max(p2.x, p3.x))
    val screenBottom = max(max(p0.y, p1.y), max(p2.y, p3.y))

    return Rect(screenLeft, screenTop, screenRight, screenBottom)
}

// Walks up to the topmost parent, then on to the outermost coordinates wrapping it.
fun LayoutCoordinates.findRootNode(): LayoutCoordinates {
    var root = this
    var node = parentLayoutCoordinates
    while (node != null) {
        root = node
        node = root.parentLayoutCoordinates
    }
    // Only WrappedCoordinates roots continue outward through wrappedBy; any other root is returned
    // as it is.
    var coordinator = root as? WrappedCoordinates ?: return root
    var wrapper = coordinator.wrappedBy
    while (wrapper != null) {
        coordinator = wrapper
        wrapper = coordinator.wrappedBy
    }
    return coordinator
}

val LayoutCoordinates.topLeftOffset: Offset get() = localToRoot(Offset.Zero)

/**
 * Local origin in screen coordinates.
 */
val LayoutCoordinates.bottomRightOffset: Offset get() = localToScreen(Offset.Zero)

val LayoutCoordinates.centerOffset: Offset get() = localToWindow(Offset.Zero)
