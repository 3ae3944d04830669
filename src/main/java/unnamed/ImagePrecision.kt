package unnamed

/** How exactly an image request's size must be met (Coil's Precision copy): exactly, inexactly, or as the target decides. */
enum class ImagePrecision {
    EXACT,
    INEXACT,
    AUTOMATIC,
}
