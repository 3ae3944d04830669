package unnamed

/**
 * Walks a tree depth first, parents before their children: [getChildIterator] gives an item's children,
 * or null for a leaf (ViewGroup.iterateDescendants walks the views under a group this way).
 */
internal class TreeIterator<T>(
    rootIterator: Iterator<T>,
    private val getChildIterator: (T) -> Iterator<T>?,
) : Iterator<T> {
    private val stack = ArrayList<Iterator<T>>()
    private var iterator: Iterator<T> = rootIterator

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): T {
        val item = iterator.next()
        val children = getChildIterator(item)
        if (children != null && children.hasNext()) {
            stack.add(iterator)
            iterator = children
        } else {
            while (!iterator.hasNext() && stack.isNotEmpty()) {
                iterator = stack.removeAt(stack.size - 1)
            }
        }
        return item
    }
}
