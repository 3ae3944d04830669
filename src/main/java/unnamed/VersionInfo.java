package unnamed;

// A library's name and version, as a Firebase component publishes it (ComponentFactory).
public final class VersionInfo {
    private final String libraryName;
    private final String version;

    private VersionInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    public static VersionInfo create(String libraryName, String version) {
        return new VersionInfo(libraryName, version);
    }
}
