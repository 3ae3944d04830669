package unnamed;

/** DivKit's "modal" mode. */
public final class ModalMode {
}
