package unnamed;

/** The launcher's feature switches (Launcher3's FeatureFlags): fixed in this build. */
public final class LauncherFeatureFlags {
    /** Deep shortcuts' icons are kept in the icon cache. */
    public static final BooleanFlag CACHE_SHORTCUT_ICONS = new BooleanFlag(true);

    private LauncherFeatureFlags() {
    }

    public static final class BooleanFlag {
        private final boolean value;

        public BooleanFlag(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }
    }
}
