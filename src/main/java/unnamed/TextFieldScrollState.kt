/*
 * Tracks a text field's scroll position along one axis. Offset, maximum offset and container size
 * are kept in Compose snapshot state, so reads of them are observed. update is the per-layout
 * entry point. It derives the maximum offset from the text field and container sizes, scrolls only
 * when the cursor rectangle's left or top has moved, and then clamps the offset into zero to max.
 * Saver keeps just the offset and orientation, so on restore the max offset, cursor rect and
 * selection start at zero.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextRange

class TextFieldScrollState(initialOrientation: Orientation, initial: Float = 0f) {

    private val scrollOffset = mutableFloatStateOf(initial)
    private val maxOffsetState = mutableFloatStateOf(0f)

    private val containerSizeState = mutableIntStateOf(0)
    /**
     * Plain field, not state; it holds the last cursor rect that update acted on, used to detect
     * cursor movement.
     */
    private var cursorRect = Rect.Zero
    private var selection = TextRange.Zero
    private val orientationState = mutableStateOf(initialOrientation, structuralEqualityPolicy())
    val orientation get() = orientationState.value


    val maxOffset get() = maxOffsetState.floatValue
    fun getScrollOffset(): Float = scrollOffset.floatValue


    private fun setMaxOffset(value: Float) = run { maxOffsetState.floatValue = value }
    fun setScrollOffset(value: Float) = run { scrollOffset.floatValue = value }
    private fun setContainerSize(value: Int) = run { containerSizeState.intValue = value }
    fun setSelection(value: TextRange) { selection = value }

    /**
     * Returns the first part of [selection] that differs from the stored selection:
     * its start, then its min, otherwise its length.
     */
    fun compareSelection(selection: TextRange): Int {
        if (selection.start != this.selection.start) return selection.start
        // With equal starts, the mins can differ only when one of the ranges is reversed, with its
        // end before its start.
        if (selection.min != this.selection.min) return selection.min
        return selection.length
    }

    // Shifts the scroll offset so that the cursor span lies inside the visible container.
    fun ensureCursorVisible(cursorStart: Float, cursorEnd: Float, containerSize: Int) {
        val scrollOffset = getScrollOffset()
        val extra = when {
            // Example: offset 100, container 200, cursor 280..320. Since 320 > 300, extra is 20
            // and the cursor's end lands on the far edge.
            cursorEnd > scrollOffset + containerSize -> cursorEnd - (scrollOffset + containerSize)
            // A cursor that starts before the view and is longer than the container aligns its end
            // with the far edge. Example: offset 100, container 50, cursor 40..120 gives extra -30
            // and offset 70.
            cursorStart < scrollOffset && cursorEnd - cursorStart > containerSize -> cursorEnd - (scrollOffset + containerSize)
            // A shorter cursor starting before the view aligns its start with the near edge.
            cursorStart < scrollOffset && cursorEnd - cursorStart <= containerSize -> cursorStart - scrollOffset
            else -> 0f
        }

        // No clamping happens here; update clamps afterwards.
        setScrollOffset(getScrollOffset() + extra)
    }


    fun update(orientation: Orientation, cursorRect: Rect, containerSize: Int, textFieldSize: Int) {
        // Example: text field 500, container 200 gives a maximum offset of 300.
        val maxScrollOffset = (textFieldSize - containerSize).toFloat()
        setMaxOffset(maxScrollOffset)

        // Only position is compared, so a cursor that changes size without moving does not trigger
        // scrolling.
        if (cursorRect.left != this.cursorRect.left || cursorRect.top != this.cursorRect.top) {
            val vertical = orientation == Orientation.Vertical
            ensureCursorVisible(
                if (vertical) cursorRect.top else cursorRect.left,
                if (vertical) cursorRect.bottom else cursorRect.right,
                containerSize,
            )
            // Stored after scrolling, so the next update compares against this rect.
            this.cursorRect = cursorRect
        }

        setScrollOffset(getScrollOffset().coerceIn(0f, maxScrollOffset))
        setContainerSize(containerSize)
    }

    companion object {
        /**
         * Index 0 holds the offset as a Float and index 1 holds whether the orientation is
         * vertical; restore reads the same indexes.
         */
        private val SAVER: Saver<TextFieldScrollState, *> = listSaver(
            save = { state: TextFieldScrollState ->
                listOf(
                    state.getScrollOffset(),
                    state.orientation == Orientation.Vertical,
                )
            },
            restore = { list: List<*> ->
                TextFieldScrollState(
                    initialOrientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                    initial = list[0] as Float,
                )
            },
        )
        val Saver: Saver<TextFieldScrollState, *> get() = SAVER
    }
}
