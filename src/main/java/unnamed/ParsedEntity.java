package unnamed;

/** DivKit's "end" value. */
public final class ParsedEntity {
}
