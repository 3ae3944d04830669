package unnamed;

/** Debug lines of the launcher's gestures. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Logger2.log("DebugLog", message);
    }
}
