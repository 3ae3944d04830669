package unnamed

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Implementation of [SaveableStateRegistry] that hands out restored values per key and collects
 * the values of the registered providers when saving. Whether a value can be saved is decided
 * by [canBeSaved].
 */
internal class SaveableStateRegistry2(
    restored: Map<String, List<Any?>>?,
    private val canBeSaved: (Any) -> Boolean
) : SaveableStateRegistry {

    private val restored: MutableScatterMap<String, List<Any?>>? =
        if (!restored.isNullOrEmpty()) toMutableStateMap(restored) else null

    /**
     * Map between key used to store the value and list of functions which return the value to
     * store. We used the list of value providers instead of single one to support several
     * calls to [registerProvider] using the same key.
     */
    private var registry: MutableScatterMap<String, MutableList<() -> Any?>>? = null

    override fun canBeSaved(value: Any) = canBeSaved.invoke(value)

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        require(!key.isBlank()) {
            "Registered key is empty or blank"
        }

        val registry = registry ?: kotlin.run {
            mutableScatterMapOf<String, MutableList<() -> Any?>>().also { registry = it }
        }
        registry.getOrPut(key) { mutableListOf() }.add(valueProvider)

        return ProviderRegistration(registry, key, valueProvider)
    }

    override fun performSave(): Map<String, List<Any?>> {
        val restored = restored
        if (restored == null && registry == null) {
            return emptyMap()
        }

        val resultsMap = HashMap<String, List<Any?>>((restored?.size ?: 0) + (registry?.size ?: 0))

        restored?.forEach { key, value ->
            resultsMap[key] = value
        }

        registry?.forEach { key, list ->
            if (list.size == 1) {
                val value = list[0].invoke()
                if (value != null) {
                    check(canBeSaved(value)) { value.errorScheme() }
                    resultsMap[key] = arrayListOf<Any?>(value)
                }
            } else {
                resultsMap[key] = List(list.size) { index ->
                    val value = list[index].invoke()
                    if (value != null) {
                        check(canBeSaved(value)) { value.errorScheme() }
                    }
                    value
                }
            }
        }

        return resultsMap
    }

    override fun consumeRestored(key: String): Any? = restored?.remove(key)?.takeIf { it.isNotEmpty() }?.let {
        if (it.size > 1) restored?.put(key, it.subList(1, it.size))
        it[0]
    }
}

private fun <K, V> toMutableStateMap(map: Map<K, V>): MutableScatterMap<K, V> =
    MutableScatterMap<K, V>(map.size).apply { map.forEach { (key, value) -> set(key, value) } }

// Compose-internal (runtime-saveable): the message when a provided value cannot be saved.
private fun Any.errorScheme(): String =
    "$this cannot be saved using the current SaveableStateRegistry. The default implementation only supports types " +
        "which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it " +
        "to rememberSaveable()."
