package unnamed;

/** How the overview's pages scroll. */
public final class ScrollHelper {
    private ScrollHelper() {
    }

    /** The axis the pages scroll along. */
    public enum ScrollStrategy {
        HORIZONTAL,
        VERTICAL
    }
}
