package unnamed

/** Hears an image request's progress (Coil's EventListener copy); ImageOptions holds only its factory. */
interface ImageListener {
    interface Factory
}
