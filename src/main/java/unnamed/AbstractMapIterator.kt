package unnamed

/** Walks a map node's array, where keys and values alternate (ValueIterator reads the values). */
abstract class AbstractMapIterator<K, V, T> : Iterator<T> {
    private var array: Array<Any?> = emptyArray()
    private var position = 0

    fun getArray(): Array<Any?> = array

    fun setArray(array: Array<Any?>) {
        this.array = array
    }

    fun getPosition(): Int = position

    fun setPosition(position: Int) {
        this.position = position
    }

    fun hasNextKey(): Boolean = position < array.size

    override fun hasNext(): Boolean = hasNextKey()
}
