/*
 * Wraps an upstream ViewModelHolder, pulling its data into a local Buffer and counting the bytes
 * that readers take out of that buffer.
 */
package unnamed

import kotlinx.io.Buffer

/**
 * A source that reads from the upstream source on-demand.
 */
class CountingSource(private val upstream: ViewModelHolder) : ViewModelHolder {
    val buffer = Buffer()

    /**
     * The buffer size as last seen; the drop from it to the current size is what readers have
     * taken since.
     */
    private var lastBufferSize = 0L
    private var totalBytes = 0L

    val bufferedCount: Long
        get() {
            updateCounts()
            return totalBytes
        }

    fun readFromUpstream() {
        updateCounts()
        val read = buffer.transferFrom(upstream.readBuffer())
        // Adding the transferred count keeps lastBufferSize equal to the buffer size, so new bytes
        // are not counted as negative consumption; e.g. 10 seen, 4 consumed and 5 added gives a
        // total of 4.
        lastBufferSize += read
    }

    fun updateCounts() {
        totalBytes += lastBufferSize - buffer.size
        lastBufferSize = buffer.size
    }

    override fun readBuffer(): Buffer {
        readFromUpstream()
        return buffer
    }

    override suspend fun awaitBytes(i: Int): Boolean {
        if (readBuffer().size >= i) {
            return true
        }
        val readFromUpstream = upstream.awaitBytes(i)
        if (readFromUpstream) {
            readFromUpstream()
            return true
        }
        return false
    }

    override fun cancel(e: Throwable?) {
        upstream.cancel(e)
        buffer.close()
    }

    override fun closedCause(): Throwable? {
        return upstream.closedCause()
    }

    override fun isClosedForRead(): Boolean {
        return buffer.exhausted() && upstream.isClosedForRead()
    }
}
