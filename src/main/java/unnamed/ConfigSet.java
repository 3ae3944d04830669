package unnamed;

/** The set of layer settings that BuilderDsl.build makes with a Builder. */
public final class ConfigSet {
    public static final class Builder {
        public ConfigSet build() {
            return new ConfigSet();
        }
    }
}
