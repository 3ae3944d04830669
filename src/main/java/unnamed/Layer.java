package unnamed;

/** The layer BuilderDsl.empty is asked for; its callers use no member of it. */
public final class Layer {
}
