/*
 * Helpers that print SLF4J diagnostics to standard error and read boolean flags from system
 * properties.
 */
package unnamed;

public abstract class Slf4jUtil {
    public static final void report(String msg) {
        System.err.println("SLF4J: " + msg);
    }

    public static final void reportException(String msg, Throwable th) {
        System.err.println(msg);
        System.err.println("Reported exception:");
        th.printStackTrace();
    }

    public static boolean getBooleanProperty(String name) {
        String propertyValue = getSystemProperty(name);
        // A missing or unreadable property counts as false; only "true", in any letter case, gives
        // true.
        if (propertyValue == null) {
            return false;
        }
        return propertyValue.equalsIgnoreCase("true");
    }

    public static String getSystemProperty(final String name) {
        if (name == null) {
            throw new IllegalArgumentException("null input");
        }
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

}
