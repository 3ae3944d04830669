/*
 * Single-entry keyed map backed by one Compose mutable state, so reads made during composition
 * observe later writes.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

internal class KeyedStateHolder(
    private val key: DefaultFactoryHolder<*>
) : KeyedValueMap() {

    private val state = mutableStateOf<Any?>(null)

    override fun contains(key: DefaultFactoryHolder<*>): Boolean {
        return key === this.key
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: DefaultFactoryHolder<T>): T? {
        // Keys are compared by reference; any other key fails the check with IllegalStateException
        // instead of returning null.
        check(key === this.key)
        return readState() as T?
    }

    private fun readState() = state.value

    private fun writeState(value: Any?) {
        state.value = value
    }

    fun <T> set(key: DefaultFactoryHolder<T>, value: T) {
        check(key === this.key)
        writeState(value)
    }
}
