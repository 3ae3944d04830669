/*
 * Shows a floating, elevated top bar that holds the back-button row, and lays the sheet content
 * out so it begins at the bar's vertical middle. The top offset is built from the status-bar
 * inset, the bar's vertical padding and half its height. Each time the scaffold body composes, the
 * scaffold's inner padding is copied into one remembered padding object. The top value is reduced
 * by the offset the Box already applies, and the sheet content receives that object so it can pad
 * itself.
 */
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun ShowSheet(
    content: @Composable () -> Unit,
    columnContent: @Composable RowScope.() -> Unit = {},
    sheetContent: @Composable (PaddingValues) -> Unit,
) {
    // Remembered, so one object lives across recompositions; its four fields are reassigned on
    // every pass of the scaffold body below.
    val padding = remember { MutableContentPadding() }

    // Null when no dispatcher owner is provided; the back click then does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    val verticalPadding = 8.dp
    val barHeight = 56.dp

    // Reads the status-bar top inset in pixels and converts it to dp with the current density.
    val statusBarHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }

    // The content starts at the vertical middle of the floating top bar.
    val topPadding = statusBarHeight + verticalPadding + barHeight / 2

    Scaffold(
        topBar = {
            Surface(
                modifier = Modifier
                    .statusBarsPadding()
                    .displayCutoutPadding()
                    .padding(horizontal = 16.dp, vertical = verticalPadding)
                    .height(barHeight),
                shape = MaterialTheme.shapes.medium,
                elevation = 2.dp,
            ) {
                SheetContent(
                    backDispatcher = backDispatcher,
                    content = content,
                    columnContent = columnContent
                )
            }
        },
        bottomBar = {},
    ) { innerPadding ->
        val layoutDirection = LocalLayoutDirection.current
        padding.start = innerPadding.calculateStartPadding(layoutDirection)
        // The Box below already shifts content down by topPadding, so that amount is taken off
        // here. Example: with a 24dp status bar, topPadding is 24 + 8 + 28 = 60dp. If the scaffold
        // reports a top of 96dp, the sheet gets 36dp.
        padding.top = innerPadding.calculateTopPadding() - topPadding
        padding.end = innerPadding.calculateEndPadding(layoutDirection)
        padding.bottom = innerPadding.calculateBottomPadding()

        // Starting halfway down the bar lets the sheet sit behind the lower half of the floating
        // bar.
        Box(modifier = Modifier.padding(top = topPadding)) {
            sheetContent(padding)
        }
    }
}
