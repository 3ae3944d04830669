package unnamed

/** DivKit's animation interpolator of a transition (the value its callers name). */
enum class EasingType {
    EASE_IN_OUT
}
