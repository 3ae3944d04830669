/*
 * Immutable holder of one FlagRegistry, made only through Builder; build uses whatever target was
 * last set, or null if setTarget was never called.
 */
package unnamed;

/** What ResultBuilder builds: the target it was given. */
public final class BuildResult {
    public final FlagRegistry target;

    private BuildResult(FlagRegistry target) {
        this.target = target;
    }

    public static final class Builder {
        private FlagRegistry target;

        public Builder setTarget(FlagRegistry value) {
            this.target = value;
            return this;
        }

        public BuildResult build() {
            return new BuildResult(target);
        }
    }
}
