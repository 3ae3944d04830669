package unnamed

import android.app.Activity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ActivityEventFlow(
    private val dataSource: DataSource,
    private val broadcaster: EventBroadcaster
) : ActivityEventSource {

    // Registers a listener for the activity and emits its events until collection ends.
    override fun events(activity: Activity): Flow<ActivityEvent> = flow {
        val channel = Channel<ActivityEvent>(BUFFER_CAPACITY,
            BufferOverflow.DROP_OLDEST
        )

        val listener = ConfigurationListener { event ->
            channel.trySend(event as ActivityEvent)
        }

        broadcaster.addListener(
            activity,
            Runnable::run,
            listener
        )

        try {
            for (event in channel) {
                emit(event)
            }
        } finally {
            broadcaster.removeListener(listener)
        }
    }

    companion object {
        private const val BUFFER_CAPACITY = 10
    }
}
