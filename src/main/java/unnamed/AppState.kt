package unnamed

/** The app's shared state, whose holder is made once, on first use. */
object AppState {
    class Holder private constructor() {
        companion object {
            private val instance = lazy { Holder() }

            @JvmStatic
            fun lazyInstance(): Lazy<Holder> = instance
        }
    }
}
