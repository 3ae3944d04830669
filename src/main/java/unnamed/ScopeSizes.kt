package unnamed

import kotlinx.io.InternalIoApi
import kotlinx.io.Sink

/** The number of bytes a write channel's sink holds in its buffer. */
object ScopeSizes {
    @JvmStatic
    @OptIn(InternalIoApi::class)
    fun sizeOf(sink: Sink): Int = sink.buffer.size.toInt()
}
