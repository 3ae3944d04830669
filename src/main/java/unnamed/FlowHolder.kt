/*
 * Combines a Compose MutableState with a Flow of the same value type.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

interface FlowHolder<T> : MutableState<T> {
    val flow: Flow<T>
}
