package unnamed

/** A font resolution's result: the typeface (or the loader's placeholder while it loads). */
interface ResolveResult<T> {
    val value: T
}
