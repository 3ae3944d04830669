/*
 * Lays out two tabs above a two-page horizontal pager. Tapping a tab calls onPage with that tab's
 * fixed index, 0 or 1. Both tabs receive the pager's fractional position so each can compare it
 * with its own index. Each pager page builds a fresh SelectionContent, and the page number picks
 * the list or the grid.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job

class PanelContent(
    private val items: List<ColorOption>,
    private val fallback: List<ColorOption>,
    private val pagerState: PagerState,
    private val onPage: (Int) -> Job,
    private val selected: FloatStateDelegate<ColorValue>,
    private val selectedPreset: FloatStateDelegate<ColorValue>
) {
    @Composable
    fun Content() {

        Column {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The position is the current page plus its offset fraction. For example, page 0
                // with offset 0.4 passes 0.4 to both tabs.
                ScrollTab(
                    stringResource(R.string.dynamic),
                    { onPage(0) },
                    pagerState.currentPage + pagerState.currentPageOffsetFraction,
                    0
                )
                ScrollTab(
                    stringResource(R.string.presets),
                    { onPage(1) },
                    pagerState.currentPage + pagerState.currentPageOffsetFraction,
                    1
                )
            }
            // Page height comes from both list sizes, and content aligns to the top.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.pagerHeight(items.size, fallback.size),
                verticalAlignment = Alignment.Top
            ) { page ->
                SelectionContent(selected, items, fallback, selectedPreset).Content(page)
            }
        }
    }
}
