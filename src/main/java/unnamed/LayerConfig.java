package unnamed;

/** A layer's settings; BuilderDsl hands out the shared default one. */
public final class LayerConfig {
    private static final LayerConfig DEFAULT_INSTANCE = new LayerConfig();

    public static LayerConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
