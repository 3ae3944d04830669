/*
 * A sharing policy whose command flow emits START the first time subscribers appear and never
 * emits STOP, so sharing keeps running once started.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class LazySharingStarted : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
        // Each collection of the command flow gets its own flag, so a fresh collection can start
        // again.
        var started = false
        // Emits START once, on the first positive subscriber count
        subscriptionCount.collect { count ->
            if (count > 0) {
                if (!started) {
                    started = true
                    emit(SharingCommand.START)
                }
            }
        }
    }

    override fun toString(): String = "SharingStarted.Lazily"
}
