package unnamed

/** How an image is scaled into its box (the value its callers name). */
enum class ImageScale {
    FILL
}
