/*
 * Draws list items as bordered boxes that join into one outlined group. addBorderedItems adds a
 * hint item, then one box per index, telling BorderedBox whether the box has neighbours above and
 * below. BorderedBox turns those flags into its corner shape.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

@Composable
fun BorderedBox(hasPrevious: Boolean, hasNext: Boolean, content: @Composable () -> Unit) {
    // Only the outer ends of a group of boxes get rounded corners.
    val topCorner = if (hasPrevious) 0.dp else 12.dp
    val bottomCorner = if (hasNext) 0.dp else 12.dp
    // For three items, the first box gets 12.dp top corners and square bottom corners, the middle
    // box is square all round, and the last box gets 12.dp bottom corners.
    val shape = RoundedCornerShape(
        topCorner,
        topCorner,
        bottomCorner,
        bottomCorner
    )
    // The border and the clip use the same shape, so the content stays inside the drawn outline.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .segmentBorder(
                1.dp,
                SolidColor(MaterialTheme.colors.onSurface.copy(alpha = .16f)),
                shape,
                hasPrevious,
                hasNext
            )
            .clip(shape),
        verticalArrangement = Arrangement.Top
    ) {
        content()
    }
}

fun LazyListScope.addBorderedItems(
    count: Int,
    hint: (@Composable () -> String)? = null,
    hintEnabled: Boolean,
    key: ((index: Int) -> Any)? = null,
    showDivider: Boolean = true,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    itemContent: @Composable (LazyItemScope.(index: Int) -> Unit),
) {
    // The hint gets its own item, so box indices still start at 0 and the first box keeps its
    // rounded top.
    item {
        HintText(hint?.invoke(), hintEnabled)
    }
    items(count = count, key = key) { index ->
        BorderedBox(hasPrevious = index > 0, hasNext = index < count - 1) {
            // A divider at the top of each box after the first separates each pair of neighbours
            // once.
            if (showDivider && index > 0) {
                Divider(
                    modifier = Modifier.padding(
                        start = 16.dp + startPadding,
                        end = 16.dp + endPadding
                    ),
                    color = MaterialTheme.colors.onSurface.copy(alpha = .16f)
                )
            }
            itemContent(index)
        }
    }
}
