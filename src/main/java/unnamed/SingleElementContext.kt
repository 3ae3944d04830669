/*
 * Holds one replaceable ContextValue and matches keys by identity; getValue throws
 * IllegalStateException for any key other than the held element's.
 */
package unnamed

// Context that holds exactly one element.
internal class SingleElementContext(private var element: ContextValue<*>) : ContextElementBase() {
    override fun <T> getValue(key: DefaultFactoryHolder<T>): T? {
        check(key === element.key)
        @Suppress("UNCHECKED_CAST")
        return element.value as T?
    }

    override fun containsKey(key: DefaultFactoryHolder<*>) = key === element.key

    fun setElement(element: ContextValue<*>) {
        this.element = element
    }
}
