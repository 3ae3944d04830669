package unnamed;

/** Names of the launcher states for logs. */
public final class StateNames {
    private StateNames() {
    }

    public static String forId(int id) {
        return "state " + id;
    }
}
