/*
 * Read-only view of elements: the count, a membership test and an emptiness check.
 */
package unnamed

interface ElementStore<E> {
    val count: Int

    fun containsElement(element: E): Boolean

    fun isEmpty(): Boolean
}
