package unnamed

/**
 * Passes a time given in nanoseconds on to [function] in milliseconds.
 */
class NanosToMillis(val function: (Long) -> Any) : (Long) -> Any {
    override fun invoke(p1: Long): Any {
        return convertNanos(p1)
    }

    fun convertNanos(nanos: Long): Any {
        return function(nanos / 1000000)
    }
}
