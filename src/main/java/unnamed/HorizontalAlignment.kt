package unnamed

/** DivKit's horizontal content alignment of an image (the value its callers name). */
enum class HorizontalAlignment {
    CENTER
}
