package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * This interface extends `ValueHolder<T>` and `CoroutineScope`.
 *
 * @param T The type of the value held.
 */
interface ElementSource<T> : MutableState<T>, CoroutineScope
