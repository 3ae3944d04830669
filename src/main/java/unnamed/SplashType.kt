package unnamed

// The start screen's splash styles: the plain one, and the one that asks for a permission.
object SplashType {
    enum class Kind { DEFAULT, PERMISSION_PROMPT }
}
