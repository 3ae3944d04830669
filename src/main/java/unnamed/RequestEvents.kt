package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

// Told when an access request was not handled by the check (so a dialog asks instead).
object RequestEvents {
    private val unhandledEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val unhandled: SharedFlow<Unit> = unhandledEvents

    fun notifyUnhandled() {
        unhandledEvents.tryEmit(Unit)
    }
}
