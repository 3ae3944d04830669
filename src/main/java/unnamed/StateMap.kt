package unnamed

/** A map that keeps every entry it is given (AsyncTypefaceCache's permanent cache): nothing is evicted. */
class StateMap {
    private val entries = HashMap<Any?, Any?>()

    operator fun get(key: Any?): Any? = entries[key]

    operator fun set(key: Any?, value: Any?) {
        entries[key] = value
    }
}

object StateMaps {
    fun newStateMap(): StateMap = StateMap()
}

/** A lock object for synchronized blocks (the JVM form of a synchronizable object is any object). */
typealias SynchronizedObject = Any
