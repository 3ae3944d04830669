package unnamed

/** The supertype TypefaceProvider names (from its Java declaration); no caller reads a member of it. */
interface FontLoader
