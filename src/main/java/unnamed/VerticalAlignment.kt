package unnamed

/** DivKit's vertical content alignment of an image (the value its callers name). */
enum class VerticalAlignment {
    CENTER
}
