/*
 * Suspends while the pager animates to the given page index.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToIndexJob(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
