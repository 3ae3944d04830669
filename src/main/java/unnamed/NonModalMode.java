package unnamed;

/** DivKit's "non_modal" mode. */
public final class NonModalMode {
}
