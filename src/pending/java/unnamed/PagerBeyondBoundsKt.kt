/*
 * Keeps one PagerBeyondBoundsState across recompositions, building a new one whenever the pager
 * state or the page count changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Creates a [PagerBeyondBoundsState] that is remembered across recompositions.
 */
@Composable
fun rememberPagerBeyondBoundsState(
    pagerState: PagerState,
    beyondBoundsPageCount: Int
): BeyondBoundsState {
    return remember(pagerState, beyondBoundsPageCount) {
        PagerBeyondBoundsState(pagerState, beyondBoundsPageCount)
    }
}
