package unnamed

import android.os.Bundle

/**
 * Helper that lets a [SavedStateOwner] drive its [SavedStateController]
 * and exposes the [StateRestorer] built on it.
 */
public class SavedStateRegistryOwnerHelper private constructor(private val controller: SavedStateController) {
    /**
     * The [StateRestorer] backed by [controller].
     */
    public val savedStateRegistry: StateRestorer = StateRestorer(controller)

    /**
     * Attaches the [controller].
     */
    public fun performAttach() {
        controller.performAttach()
    }

    /**
     * Lets the [controller] restore its state from [savedStateBundle].
     */
    public fun performRestore(savedStateBundle: Bundle?) {
        controller.performRestore(savedStateBundle)
    }

    /**
     * Lets the [controller] save its state into [outBundle].
     */
    public fun performSave(outBundle: Bundle) {
        controller.performSave(outBundle)
    }

    public companion object {
        /**
         * Creates a new [SavedStateRegistryOwnerHelper] whose controller callback adds a
         * [SavedStateRecreator] to the owner's lifecycle.
         */
        @JvmStatic
        public fun create(owner: SavedStateOwner): SavedStateRegistryOwnerHelper {
            val controller = SavedStateController(owner) {
                owner.lifecycle.addObserver(SavedStateRecreator(owner))
            }
            return SavedStateRegistryOwnerHelper(controller)
        }
    }
}
