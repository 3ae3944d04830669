/*
 * Builds grids inside a lazy list: GridRows turns a cell count into lazy rows of weighted cells,
 * and GridItems wraps it to hand each list element and its index to the cell content.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lays out `count` cells as lazy rows of `columns` equally wide cells; empty slots in the last row stay blank.
fun GridRows(scope: LazyListScope, count: Int, columns: Int, spacing: Float, content: @Composable (Int) -> Unit) {
    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    // Row count rounds up: 7 cells in 3 columns gives (7 - 1) / 3 + 1 = 3 rows.
    scope.items(
        count = (count - 1) / columns + 1,
        itemContent = { row ->
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            if (row != 0) Spacer(Modifier.height(spacing.dp))
            Row(Modifier.fillMaxWidth()) {
                for (column in 0..<columns) {
                    if (column != 0) Spacer(Modifier.width(spacing.dp))
                    // Cells are numbered row by row: with 3 columns, row 2 column 1 is cell 7; if
                    // count is 7 that slot gets a weighted Spacer so the row's cells keep equal
                    // widths.
                    val index = row * columns + column
                    if (index < count) Box(Modifier.weight(1f)) { content.invoke(index) } else Spacer(
                        Modifier.weight(1f)
                    )
                }
            }
        }
    )
}

fun <T> GridItems(scope: LazyListScope, items: List<T>, columns: Int, spacing: Float, content: @Composable (Int, T) -> Unit) {
    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    val count = items.size
    // GridRows only passes indices below items.size, so items[i] stays in range.
    GridRows(scope, count, columns, spacing) { i ->
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        content.invoke(i, items[i])
    }
}
