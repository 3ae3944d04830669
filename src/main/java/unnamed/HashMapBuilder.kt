package unnamed

/** The stdlib's MapBuilder (internal to kotlin.collections.builders): a hash map whose values view is ValueCollectionView. */
class HashMapBuilder<K, V> : LinkedHashMap<K, V>() {
    /** This map is never frozen, so every change is allowed. */
    fun checkIsMutable() {
    }

    /** Removes one entry holding [element]; false when no value equals it. */
    fun removeValue(element: V): Boolean {
        checkIsMutable()
        val iterator = super.values.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                iterator.remove()
                return true
            }
        }
        return false
    }

    fun valuesIterator(): MutableIterator<V> = super.values.iterator()
}

/** The stdlib's public AbstractMutableCollection under the name ValueCollectionView extends. */
typealias BaseMutableCollection<E> = AbstractMutableCollection<E>
