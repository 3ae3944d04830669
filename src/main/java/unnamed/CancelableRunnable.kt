package unnamed

import kotlinx.coroutines.channels.Channel

// Closes the slot channel the first time it runs.
class CancelableRunnable(private val channel: Channel<Int>) : Runnable {
    private var done = false
    val isDone: Boolean get() = done

    override fun run() {
        if (!done) {
            done = true
            runCatching { channel.close() }
        }
    }
}
