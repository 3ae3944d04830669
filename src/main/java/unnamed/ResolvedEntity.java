package unnamed;

/** DivKit's "infinity" count, made of its template. */
public final class ResolvedEntity {
}
