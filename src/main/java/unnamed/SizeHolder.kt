package unnamed

/**
 * Base holder of an integer size.
 */
public abstract class SizeHolder(
    public val size: Int
) {
    /** The two-argument form its Java subclasses (DataStoreValue, ErrorState) call; the second argument is unused. */
    constructor(size: Int, marker: Any?) : this(size)
}
