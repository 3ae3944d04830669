package unnamed

/** Values read by their DefaultFactoryHolder key (SingleElementContext holds one). */
internal abstract class ContextElementBase {
    abstract fun <T> getValue(key: DefaultFactoryHolder<T>): T?

    abstract fun containsKey(key: DefaultFactoryHolder<*>): Boolean
}

/** One key with its value, as SingleElementContext holds it. */
internal class ContextValue<T>(val key: DefaultFactoryHolder<T>, val value: T?)
