/*
 * Adapts an IntSparseArray to iterators by position: one walks its keys, the other its values,
 * each stepping an index from zero up to size().
 */
package unnamed

object IterableAdapters {
    fun IntSparseArray.asIntIterator(): IntIterator = object : IntIterator() {
        var index = 0

        override fun hasNext(): Boolean {
            return index < size()
        }

        override fun nextInt(): Int {
            return keyAt(index++)
        }
    }

    fun IntSparseArray.asIterator(): Iterator<Any?> = object : Iterator<Any?> {
        var index = 0

        override fun hasNext(): Boolean {
            return index < size()
        }

        override fun next(): Any? {
            return valueAt(index++)
        }
    }
}
