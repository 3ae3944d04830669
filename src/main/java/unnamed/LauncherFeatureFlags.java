package unnamed;

/** The launcher's feature switches (Launcher3's FeatureFlags): fixed in this build. */
public final class LauncherFeatureFlags {
    /** Deep shortcuts' icons are kept in the icon cache. */
    public static final BooleanFlag CACHE_SHORTCUT_ICONS = new BooleanFlag(true);
    /** A dragged item's shadow is drawn as it renders rather than copied from its background's bitmap: off. */
    public static final BooleanFlag SHADOW_BITMAP = new BooleanFlag(false);
    /** Launches use the task animations (makeCustomTaskAnimation, remote transitions with the task); the stand-in
     *  host runs none. */
    public static final boolean useTaskAnimations = false;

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
