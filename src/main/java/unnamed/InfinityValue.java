package unnamed;

/** DivKit's "infinity" count. */
public final class InfinityValue {
}
