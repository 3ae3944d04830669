package unnamed

class ValueIterator<K : Any, V : Any> : AbstractMapIterator<K, V, V>() {
    override fun next(): V {
        Preconditions3.checkState(hasNextKey())
        // Keys and values alternate in the array, so the value sits just before the new position
        setPosition(getPosition() + 2)
        return getArray()[getPosition() - 1] as V
    }
}
