/*
 * Abstract base that joins MainDispatcherBase with the coroutine Delay interface and requires a
 * duplicate method.
 */
package unnamed

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
abstract class BaseUnitContainer : MainDispatcherBase(), Delay {
    abstract fun duplicate(): BaseUnitContainer
}
