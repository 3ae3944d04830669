package unnamed

/**
 * Implementation of the [SaveableStateRegistry.Registration] returned from the [SaveableStateRegistry.registerProvider].
 */
internal class ProviderRegistration(
    private val registry: MutableStateMap<String, MutableList<() -> Any?>>,
    private val key: String,
    private val valueProvider: () -> Any?
) : SaveableStateRegistry.Registration {

    override fun unregister() {
        registry.remove(key)?.let {
            it.remove(valueProvider)
            if (it.isNotEmpty()) registry.set(key, it)
        }
    }
}
