/*
 * Shows a clickable settings row whose subtitle is the current choice's label; tapping it sets
 * expanded and opens a dialog. The dialog holds a two-tab pager over items and fallback.
 * Dismissing the dialog clears expanded, which stops the dialog branch from running.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun PresetSelector(
    preference: FloatStateDelegate<ColorValue>,
    title: String,
    items: List<ColorOption>,
    fallback: List<ColorOption>
) {
    val selected by preference
    // Searches items first, then fallback. If neither contains the selection, the result is null
    // and no subtitle is drawn.
    val selectedItem = items.find { it.color == selected } ?: fallback.find { it.color == selected }
    // Open on the presets page when the selection is not one of the dynamic items
    val initialPage = if (items.any { it.color == selected }) 0 else 1
    val subtitle = selectedItem?.label?.invoke()
    val dialog = rememberDialogHost()

    // Remembered across recompositions and starts closed.
    var expanded by remember { mutableStateOf(false) }

    SectionLayout(
        title = { Text(title) },
        modifier = Modifier.clickable { expanded = true },
        subtitle = { if (subtitle != null) Text(subtitle) },
        trailing = { ChevronIcon() }
    )
    if (expanded) {
        // Set again on each recomposition while open; clearing expanded drops this whole branch.
        dialog.setOnDismiss { expanded = false }
        dialog.show {
            // The page count is fixed at 2, matching the two tabs and SelectionContent's two
            // cases. initialPage only matters when the state is first remembered.
            val pagerState = rememberPagerState(initialPage) { 2 }
            val scope = rememberCoroutineScope()
            // Each scroll is launched in a scope tied to the dialog content, and the returned Job
            // is handed back to the tab.
            val onPage: (Int) -> Job = { page -> scope.launch { ScrollToIndexJob(pagerState, page) } }
            // The same preference is passed as both selected and selectedPreset, so the list and
            // the grid update one shared value.
            DialogLayout(
                buttons = { ButtonContent(dialog).Content(this) },
                title = { TitleContent(title).Content() },
                content = {
                    PanelContent(items, fallback, pagerState, onPage, preference, preference).Content()
                }
            )
        }
    }
}


@Composable
fun ItemListContent(options: List<ColorOption>, selected: FloatStateDelegate<ColorValue>) {
    Box(
        Modifier.fillMaxWidth()
    ) {
        Column(Modifier.padding(top = 16.dp)) {
            // The index is used only to hide the divider on the first row. Keying by item keeps
            // each row's identity if options reorder.
            options.mapIndexed { index, item ->
                key(item) {
                    SectionLayout(
                        title = { Text(item.label()) },
                        modifier = Modifier
                            .clickable { selected.update(item.color) }
                            .heightIn(min = 40.dp),
                        leading = {
                            RadioButton(selected = item.color == selected.state.value, onClick = null)
                            ColorSwatch(item, Modifier.padding(start = 16.dp))
                        },
                        showDivider = index > 0,
                        horizontalPadding = 12.dp
                    )
                }
            }
        }
    }
}
