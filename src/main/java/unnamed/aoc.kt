/*
 * Renders a list of color options as a grid of tappable circular swatches, six per row, each
 * holding a checkbox. ItemGrid slices the list into rows and hands each option's id to the
 * caller's click and checked callbacks, so the caller owns the selection state. ItemCheckbox draws
 * one swatch and picks its dark or light color from the current theme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

@Composable
fun ItemCheckbox(
    item: ColorOption,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    checked: Boolean
) {
    // The clip comes before the background and clickable, so both the fill and the touch area stay
    // circular; aspectRatio(1f) after full width makes the box square before clipping.
    Box(modifier = modifier
        .fillMaxWidth(1f)
        .aspectRatio(1f)
        .clip(CircleShape)
        .background(
            color = Color(
                if (!MaterialTheme.colors.isLight)item.darkColor() else item.lightColor()
            )
        ).clickable(
            onClick = onClick
        ),
        contentAlignment = Center
    ) {
        Checkbox(
            checked = checked,
            style = CheckStyle.Default
        )
    }
}

@Composable
fun ItemGrid(
    items: List<ColorOption>,
    onItemClick: (Any?) -> Unit ,
    modifier: Modifier = Modifier ,
    isChecked: (Any?) -> Boolean,
) {

    // six items per row
    val rows = (items.size - 1) /6+ 1
    // Converts the pixel constant to dp with the current screen density; it is used for gaps both
    // between swatches and between rows.
    val spacing = with(LocalDensity.current) { SizeConstants.smallSize.toDp() }

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = CenterHorizontally
    ) {

        // The row count rounds up, so 13 items give (12)/6+1 = 3 rows; an empty list still gives
        // one row with an empty slice.
        for (rowIndex in 1..rows) {
            val start = (rowIndex - 1) * 6
            // Clamps the last, partial row: with 13 items, row 3 has start 12 and end min(17, 12)
            // = 12.
            val end = minOf(start + 6 - 1, items.size - 1)
            val range = start..end

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = CenterVertically
            ) {
                // The index restarts at 0 for each row because it counts within the slice.
                items.slice(range).forEachIndexed { index , item ->

                    Box(
                        modifier = Modifier
                            .weight(1f),
                        contentAlignment = Center
                    ) {
                        // The padding sits ahead of the swatch's own sizing, so the vertical space
                        // lies outside the circle.
                        ItemCheckbox(
                            item = item,
                            modifier = Modifier
                                .padding(vertical = with(LocalDensity.current) { SizeConstants.largeSize.toDp() }),
                            onClick = {
                                onItemClick(item.id)
                            },
                            checked = isChecked( item.id)
                        )
                    }
                    // Only the sixth swatch in a full row skips the gap, so a partial row keeps a
                    // gap after its last swatch.
                    if( index != 5 ) {
                        Spacer(
                            modifier = Modifier.width(spacing)
                        )
                    }
                }
            }
            // Adds vertical gaps only between rows, with none after the last row.
            if (
                rowIndex != rows
            ){
                    Spacer(modifier = Modifier.height(spacing))
            }

        }

    }
}
