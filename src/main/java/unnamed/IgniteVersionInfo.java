package unnamed;

/** The Ignite service's version and whether it offers the GET_PROPERTY feature. */
public final class IgniteVersionInfo {
    public final boolean hasGetProperty;
    public final String version;

    public IgniteVersionInfo(boolean hasGetProperty, String version) {
        this.hasGetProperty = hasGetProperty;
        this.version = version;
    }
}
