package unnamed

/**
 * Removes and returns the last element of the list.
 */
public fun <T> ItemList<T>.removeLast(): T {
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    val index = size - 1
    val element = get(index)
    removeAt(index)
    return element
}
