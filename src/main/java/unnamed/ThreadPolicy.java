package unnamed;

/**
 * Adds no members of its own; it only gives ByteSource another type name.
 */
public interface ThreadPolicy extends ByteSource {}
