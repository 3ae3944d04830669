package unnamed;

/** The launcher's feature switches. */
public final class FeatureToggles {
    private FeatureToggles() {
    }

    /** A feature switch and whether it is on. */
    public static final class Toggle {
        private final boolean enabled;

        Toggle(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /** Whether a task's surface is layered above or below the launcher while it animates: off. */
    public static final Toggle SURFACE_LAYER_FLAG = new Toggle(false);
}
