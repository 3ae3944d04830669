package unnamed

class TextFieldScrollState(initialOrientation: ScrollOrientation, initial: Float = 0f) {

    private val scrollOffset = FloatStates.create(initial)
    private val maxOffsetState = FloatStates.create(0f)

    private val containerSizeState = IntStates.create(0)
    private var cursorRect = RectBounds.Companion.zero()
    private var selection = TextSelection.Companion.empty()
    private val orientationState = ObjectStates.create(initialOrientation, ObjectStates.defaultPolicy())
    val orientation get() = orientationState.value


    val maxOffset get() = maxOffsetState.readValue()
    fun getScrollOffset(): Float = scrollOffset.readValue()


    private fun setMaxOffset(value: Float) = maxOffsetState.writeValue(value)
    fun setScrollOffset(value: Float) = scrollOffset.writeValue(value)
    private fun setContainerSize(value: Int) = containerSizeState.writeValue(value)
    fun setSelection(value: Long) { selection = value }

    /**
     * Returns the first part of [selection] that differs from the stored selection:
     * its start, then its min, otherwise its length.
     */
    fun compareSelection(selection: Long): Int {
        if (TextSelection.start(selection) != TextSelection.start(this.selection)) return TextSelection.start(selection)
        if (TextSelection.min(selection) != TextSelection.min(this.selection)) return TextSelection.min(selection)
        return TextSelection.length(selection)
    }

    // Shifts the scroll offset so that the cursor span lies inside the visible container.
    fun ensureCursorVisible(cursorStart: Float, cursorEnd: Float, containerSize: Int) {
        val scrollOffset = getScrollOffset()
        val extra = when {
            cursorEnd > scrollOffset + containerSize -> cursorEnd - (scrollOffset + containerSize)
            cursorStart < scrollOffset && cursorEnd - cursorStart > containerSize -> cursorEnd - (scrollOffset + containerSize)
            cursorStart < scrollOffset && cursorEnd - cursorStart <= containerSize -> cursorStart - scrollOffset
            else -> 0f
        }

        setScrollOffset(getScrollOffset() + extra)
    }


    fun update(orientation: ScrollOrientation, cursorRect: RectBounds, containerSize: Int, textFieldSize: Int) {
        val maxScrollOffset = (textFieldSize - containerSize).toFloat()
        setMaxOffset(maxScrollOffset)

        if (cursorRect.left != this.cursorRect.left || cursorRect.top != this.cursorRect.top) {
            val vertical = orientation == ScrollOrientation.Vertical
            ensureCursorVisible(
                if (vertical) cursorRect.top else cursorRect.left,
                if (vertical) cursorRect.bottom else cursorRect.right,
                containerSize,
            )
            this.cursorRect = cursorRect
        }

        setScrollOffset(getScrollOffset().coerceIn(0f, maxScrollOffset))
        setContainerSize(containerSize)
    }

    companion object {
        private val SAVER: SaverConverter<TextFieldScrollState, *> = listSaver(
            save = { state: TextFieldScrollState ->
                listOf(
                    state.getScrollOffset(),
                    state.orientation == ScrollOrientation.Vertical,
                )
            },
            restore = { list: List<*> ->
                TextFieldScrollState(
                    initialOrientation = if (list[1] as Boolean) ScrollOrientation.Vertical else ScrollOrientation.Horizontal,
                    initial = list[0] as Float,
                )
            },
        )
        val Saver: SaverConverter<TextFieldScrollState, *> get() = SAVER
    }
}
