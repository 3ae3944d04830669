/*
 * Wraps a SaveableStateRegistry, passing every registry call straight through, and adds dispose()
 * to run a callback supplied by whoever created the wrapper.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

class DisposableSaveableStateRegistry(
    private val saveableStateRegistry: SaveableStateRegistry,
    private val onDispose: () -> Unit
) : SaveableStateRegistry {
    override fun canBeSaved(value: Any) = saveableStateRegistry.canBeSaved(value)

    override fun performSave() = saveableStateRegistry.performSave()

    override fun consumeRestored(key: String) = saveableStateRegistry.consumeRestored(key)

    override fun registerProvider(key: String, valueProvider: () -> Any?) =
        saveableStateRegistry.registerProvider(key, valueProvider)

    /**
     * Runs only the callback; the wrapped registry is left untouched.
     */
    fun dispose() {
        onDispose()
    }
}
