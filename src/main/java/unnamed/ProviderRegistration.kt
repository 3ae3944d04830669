/*
 * Removes one value provider from the list shared under its key, and keeps the key only while
 * other providers remain.
 */
package unnamed

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Implementation of the [SaveableStateRegistry.Entry] returned from the [SaveableStateRegistry.registerProvider].
 */
internal class ProviderRegistration(
    private val registry: MutableScatterMap<String, MutableList<() -> Any?>>,
    private val key: String,
    private val valueProvider: () -> Any?
) : SaveableStateRegistry.Entry {

    /**
     * The key is re-added only when the list is non-empty, so a key whose last provider goes away
     * disappears. remove deletes only the first matching provider.
     */
    override fun unregister() {
        registry.remove(key)?.let {
            it.remove(valueProvider)
            if (it.isNotEmpty()) registry.set(key, it)
        }
    }
}
