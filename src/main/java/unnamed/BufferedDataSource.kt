package unnamed

import java.io.IOException
import kotlinx.io.Source

/** A channel over a source whose bytes are all at hand (BufferSources.wrap): reads come straight from it. */
class BufferedDataSource(private val source: Source) : ViewModelHolder {
    @Volatile
    private var cause: Throwable? = null

    override fun readBuffer(): Source {
        cause?.let { throw it }
        return source
    }

    override suspend fun awaitBytes(i: Int): Boolean = readBuffer().request(i.toLong())

    override fun cancel(e: Throwable?) {
        if (cause != null) return
        cause = e ?: IOException("Channel was cancelled")
        source.close()
    }

    override fun closedCause(): Throwable? = cause

    override fun isClosedForRead(): Boolean = cause != null || source.exhausted()
}
