/*
 * These are Compose pieces of the app picker. They give a screen with a search row above the
 * content, an overflow menu that its items can close, padding held in Compose state and a lazy
 * grid laid out as rows. They also hand a picked entry back to the activity that asked for it. The
 * menu's open state lives inside OverflowMenu, and the grid needs a positive column count.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** A screen with a search field and actions on top and the content below (AppPickerScreen). */
@Composable
fun ScreenPane(
    searchInput: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    Column {
        // The top row is 64 dp high, and the search input takes all the width the actions leave.
        Row(Modifier.fillMaxWidth().height(64.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { searchInput() }
            actions()
        }
        // The content fills the rest of the column and receives zero padding, so callers add their
        // own.
        Box(Modifier.weight(1f)) { content(PaddingValues(0.dp)) }
    }
}

/** What the items of an [OverflowMenu] can do: close the menu. */
class OverflowMenuScope(private val onDismiss: () -> Unit) {
    fun dismiss() = onDismiss()
}

/** A "more" button that opens a menu of the given items. */
@Composable
fun OverflowMenu(block: @Composable OverflowMenuScope.() -> Unit) {
    // The flag is remembered across recompositions, so the menu stays open until it is dismissed
    // or an item calls dismiss.
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each composition makes a scope whose dismiss clears this menu's flag, so an item can
            // close the menu after it acts.
            OverflowMenuScope { expanded = false }.block()
        }
    }
}

/** An item of an [OverflowMenu]. */
@Composable
fun MenuItem(onClick: () -> Unit, content: @Composable () -> Unit) {
    DropdownMenuItem(text = content, onClick = onClick)
}

/** Padding whose sides are set as the insets change. */
class MutablePaddingValues : PaddingValues {
    /**
     * Each side is Compose state, so readers see a new inset as soon as that side is set.
     */
    var left by mutableStateOf(0.dp)
    var top by mutableStateOf(0.dp)
    var right by mutableStateOf(0.dp)
    var bottom by mutableStateOf(0.dp)

    /**
     * Left and right ignore the layout direction: they are fixed sides, not start and end.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = left
    override fun calculateTopPadding(): Dp = top
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = right
    override fun calculateBottomPadding(): Dp = bottom
}

/** A scrolling list (AppSearchResults' groups). */
@Composable
fun ScrollableLazyColumn(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier, content = content)
}

/** The items as rows of [columns] equal cells, [spacing] apart. */
fun <T> LazyListScope.gridItems(
    items: List<T>,
    columns: Int,
    spacing: Dp,
    itemContent: @Composable BoxScope.(Int, T) -> Unit
) {
    // This is ceiling division, for example 7 items in 3 columns give (7 + 2) / 3 = 3 rows.
    val rows = (items.size + columns - 1) / columns
    items(rows) { row ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(spacing)) {
            for (column in 0 until columns) {
                // The index runs row by row: with 3 columns, row 2 column 0 is item 6. With 7
                // items, cells 7 and 8 stay empty boxes, which keeps the cells of the last row the
                // same width.
                val index = row * columns + column
                Box(Modifier.weight(1f)) {
                    if (index < items.size) itemContent(index, items[index])
                }
            }
        }
    }
}

/** Hands the picked entry back to the activity that asked for it and closes the picker. */
@Composable
fun rememberOnShortcutResult(): (AppItem) -> Unit {
    val activity = LocalContext.current.findActivity()
    // The callback is keyed on the activity, so it is rebuilt only when the hosting activity
    // changes.
    return remember(activity) {
        { item: AppItem ->
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("app_item", item.key))
            activity?.finish()
        }
    }
}

private fun Context.findActivity(): Activity? {
    var context: Context? = this
    // ContextWrappers are unwrapped until an Activity appears, and a context that is not a wrapper
    // ends the search with null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
