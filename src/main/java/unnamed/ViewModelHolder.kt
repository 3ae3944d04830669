package unnamed

import kotlinx.io.Source

/**
 * A byte channel read as its bytes arrive: ktor 3's ByteReadChannel under the names the copies call
 * (the build's ktor 2.3.13 has another channel). readBuffer holds what has arrived; awaitBytes waits until
 * at least i bytes are there (false once the channel ends first).
 */
interface ViewModelHolder {
    fun readBuffer(): Source

    suspend fun awaitBytes(i: Int): Boolean

    fun cancel(e: Throwable?)

    fun closedCause(): Throwable?

    fun isClosedForRead(): Boolean
}
