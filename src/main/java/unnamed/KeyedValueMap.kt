package unnamed

/** Values looked up by their DefaultFactoryHolder key (KeyedStateHolder holds one). */
internal abstract class KeyedValueMap {
    abstract fun contains(key: DefaultFactoryHolder<*>): Boolean

    abstract fun <T> get(key: DefaultFactoryHolder<T>): T?
}
