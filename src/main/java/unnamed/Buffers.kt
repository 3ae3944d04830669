package unnamed

/** kotlinx-serialization's CharArrayPool object (internal there): the shared pool of the writers' buffers. */
object Buffers {
    @JvmField
    val pool: Pool = Pool()

    class Pool : CharArrayPool() {
        /** A pooled buffer, or a new one of 128 chars. */
        fun take(): CharArray = take(128)

        fun release(array: CharArray) = recycle(array)
    }
}
