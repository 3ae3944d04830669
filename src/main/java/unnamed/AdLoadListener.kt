package unnamed

/** Receives one result of an ad gate or slot load. */
fun interface AdLoadListener<T> {
    fun accept(value: T)
}
