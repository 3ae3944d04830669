/*
 * A read-only Set view that forwards size, membership, emptiness, equality, hashing and text to an
 * ElementStore; subclasses must supply iterator.
 */
package unnamed

internal abstract class WrappedSet<E : Any>(val delegate: ElementStore<E>) : Set<E> {

    override val size: Int
        get() = delegate.count

    override fun contains(element: E): Boolean {
        return delegate.containsElement(element)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all { delegate.containsElement(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a WrappedSet never equals a Set of another
        // class, even one with the same elements.
        if (other == null || javaClass != other.javaClass) return false

        other as WrappedSet<*>

        return delegate == other.delegate
    }


    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun toString(): String {
        return delegate.toString()
    }
}
