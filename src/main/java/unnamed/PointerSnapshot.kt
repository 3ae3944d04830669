package unnamed

import android.view.MotionEvent

/**
 * A snapshot of a collection of pointers together with the motion event they were taken from.
 */
class PointerSnapshot(
    private val uptimeMillis: Long,
    val pointers: List<PointerInputEventData>,
    val event: MotionEvent,
)
