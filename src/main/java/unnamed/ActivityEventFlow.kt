/*
 * Turns a listener-based event source into a cold Flow of window layout info. Each collection
 * registers its own listener with the broadcaster for the given activity and buffers events in a
 * private channel. It emits them to the collector and unregisters that listener when collection
 * stops.
 */
package unnamed

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.WindowMetricsCalculator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ActivityEventFlow(
    private val dataSource: WindowMetricsCalculator,
    private val broadcaster: EventBroadcaster
) : WindowInfoTracker {

    // Registers a listener for the activity and emits its events until collection ends.
    override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> = flow {
        // DROP_OLDEST means trySend never fails or suspends. With 10 events queued, an 11th
        // discards the oldest, so a slow collector sees the newest ones.
        val channel = Channel<WindowLayoutInfo>(BUFFER_CAPACITY,
            BufferOverflow.DROP_OLDEST
        )

        val listener = Consumer<WindowLayoutInfo> { event ->
            channel.trySend(event as WindowLayoutInfo)
        }

        broadcaster.addListener(
            activity,
            Runnable::run,
            listener
        )

        try {
            // Nothing here closes the channel, so this loop ends only when collection is cancelled
            // or emit throws. Either way the finally block unregisters the listener.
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
