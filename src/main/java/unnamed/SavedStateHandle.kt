package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Key-value store that is used to save and restore UI state data.
 *
 * @param initialState initial values to associate with this instance of [SavedStateHandle].
 */
class SavedStateHandle(initialState: Map<String, Any?> = emptyMap()) {
    val regularValues: MutableMap<String, Any?> = initialState.toMutableMap()
    private val savedStateProviders = mutableMapOf<String, StateRestorer.SavedStateProvider>()
    private val liveDataValues = mutableMapOf<String, MutableStateFlow<Any?>>()
    val flowValues = mutableMapOf<String, MutableStateFlow<Any?>>()

    val savedStateProvider: StateRestorer.SavedStateProvider = StateRestorer.SavedStateProvider {
        for ((key, flow) in flowValues.toMap()) {
            set(key, flow.value)
        }
        for ((key, provider) in savedStateProviders.toMap()) {
            set(key, provider.saveState())
        }

        val bundle: Bundle = bundleOf(*regularValues.map { (key, value) -> key to value }.toTypedArray())
        StateBundleWriter.wrap(bundle)
        bundle
    }

    /**
     * Returns a value associated with a given key.
     *
     * @param key a key
     * @return the value associated with the key, or null if there is none or it can't be read.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any?> get(key: String): T? {
        return try {
            (flowValues[key]?.value ?: regularValues[key]) as T?
        } catch (ignored: ClassCastException) {
            // Drop the value that can't be read and return null
            remove<Any?>(key)
            null
        }
    }

    /**
     * Removes a value associated with the given key.
     *
     * @param key a key
     */
    fun <T : Any?> remove(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        val remove = regularValues.remove(key) as T?
        liveDataValues.remove(key)
        flowValues.remove(key)
        return remove
    }

    /**
     * Set a value associated with a given key.
     *
     * @param key   a key
     * @param value a value
     */
    operator fun <T : Any?> set(key: String, value: T?) {
        regularValues[key] = value
        liveDataValues[key]?.value = value
        flowValues[key]?.value = value
    }
}
