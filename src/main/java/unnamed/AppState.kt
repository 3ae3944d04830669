package unnamed

import kotlinx.coroutines.flow.Flow

/** The app's shared state, whose holder is made once, on first use. */
object AppState {
    class Holder private constructor() {
        companion object {
            private val instance = lazy { Holder() }

            @JvmStatic
            fun lazyInstance(): Lazy<Holder> = instance
        }
    }

    // The ads settings map (empty until loaded) and the saved list (null until loaded) that loading waits for.
    @Suppress("UNCHECKED_CAST")
    fun mapFlow(): Flow<Map<*, *>> = DelegatingAdsFacade.INSTANCE.settings as Flow<Map<*, *>>

    fun configFlow(): Flow<Any?> = DelegatingAdsFacade.INSTANCE.savedList
}
