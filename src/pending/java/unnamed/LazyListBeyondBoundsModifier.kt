/*
 * Remembers one ch7 per state and itemCount pair, and recreates it when either changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberLazyListBeyondBoundsState(state: xh7, itemCount: Int): yf7 {
    return remember(state, itemCount) {
        ch7(state, itemCount)
    }
}
