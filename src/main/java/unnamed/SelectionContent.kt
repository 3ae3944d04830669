/*
 * Maps a pager page to its content. Page 0 shows a radio list over items bound to selected. Page 1
 * shows a grid over fallback, where a click writes preset and the matching item is checked. Any
 * other page number renders nothing.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SelectionContent(
    private val selected: FloatStateDelegate<ColorValue>,
    private val items: List<ColorOption>,
    private val fallback: List<ColorOption>,
    selectedPreset: FloatStateDelegate<ColorValue>
) {
    /**
     * Delegated, so every read and write of preset goes through selectedPreset.
     */
    private var preset by selectedPreset

    @Composable
    fun Content(page: Int) {
        when (page) {
            0 -> ItemListContent(
                options = items,
                selected = selected
            )
            1 -> ItemGrid(
                items = fallback,
                onItemClick = { preset = it as ColorValue },
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
                isChecked = { it == preset }
            )
        }
    }
}
