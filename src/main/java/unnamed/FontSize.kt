package unnamed

/**
 * The Bible reader's text sizes in the order of the font seek bar's steps: the value kept in
 * preferences, the seek bar position, and the verse and title text sizes (sp).
 */
enum class FontSize(val storedValue: Int, val scale: Float, val verseTextSize: Float, val titleTextSize: Float) {
    Small(0, 0f, 14f, 16f),
    Medium(1, 1f, 16f, 18f),
    Default(2, 2f, 18f, 20f),
    Large(3, 3f, 20f, 22f),
    Largest(4, 4f, 22f, 24f),
}
