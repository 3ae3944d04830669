/*
 * A Compose composition local that yields a new StoreState wherever no value is provided.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object SharedStore {
    val store: ProvidableCompositionLocal<StoreState> = compositionLocalOf {
        StoreState()
    }
}
