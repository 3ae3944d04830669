package unnamed

/**
 * Base holder of an integer size.
 */
public sealed class SizeHolder(
    public val size: Int
)
