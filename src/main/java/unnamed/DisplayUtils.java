package unnamed;

/** The launcher's display flags. */
public final class DisplayUtils {
    /** Set at start when this app does not provide the system's recents screen (AppContextProvider). */
    public static boolean agents;

    private DisplayUtils() {
    }
}
