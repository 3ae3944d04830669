/*
 * Live values view over a HashMapBuilder: size, lookup, clearing, removal and iteration go
 * straight to the backing map, so changes show on both sides, while adding throws.
 */
package unnamed

internal class ValueCollectionView<V>(@JvmField val backingMap: HashMapBuilder<*, V>) : BaseMutableCollection<V>(), MutableCollection<V> {

    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override val size: Int get() = backingMap.size

    override fun clear() {
        backingMap.clear()
    }

    override fun remove(element: V): Boolean {
        return backingMap.removeValue(element)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // Bulk removals check mutability first, so a read-only map fails even when no element
        // would be removed.
        backingMap.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backingMap.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun contains(element: V): Boolean = backingMap.containsValue(element)

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    override fun iterator(): MutableIterator<V> {
        return backingMap.valuesIterator()
    }
}
