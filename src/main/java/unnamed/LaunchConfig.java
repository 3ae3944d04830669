package unnamed;

/** How an app is started from the launcher. */
public final class LaunchConfig {

    private LaunchConfig() {
    }

    /** The windowing mode the app asks for (3: the primary split-screen window). */
    public static class LaunchParams {
        public int windowingMode;

        public LaunchParams(int windowingMode) {
            this.windowingMode = windowingMode;
        }
    }
}
