package unnamed;

/** kotlinx's SystemProps (JVM part): system properties and the processor count. */
public abstract class FlagDefaults {
    public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();

    public static final String getDefaultString(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

    public static final int getDefaultFlag() {
        return AVAILABLE_PROCESSORS;
    }
}
