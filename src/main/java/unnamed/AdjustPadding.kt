/*
 * Resolves start and end against the current layout direction, then rebuilds the values so that
 * only the bottom changes: with 16dp bottom padding and a bottom of 56dp, the result has 72dp.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp

// The page's padding with `bottom` more at the bottom (room under the last row).
@Composable
fun adjustPadding(padding: PaddingValues, bottom: Dp): PaddingValues {
    val direction = LocalLayoutDirection.current
    return PaddingValues(
        start = padding.calculateStartPadding(direction),
        top = padding.calculateTopPadding(),
        end = padding.calculateEndPadding(direction),
        bottom = padding.calculateBottomPadding() + bottom,
    )
}
