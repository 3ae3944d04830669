/*
 * Reads JVM system properties through FlagDefaults.getDefaultString, which gives null when a
 * property is absent or access is denied; each reader then returns its default. readLong parses
 * the value and checks it against an inclusive range. readInt narrows readLong's result, and the
 * Default variants take their missing bounds from bits of a mask before delegating.
 */
package unnamed;

/** kotlinx's SystemProps (common part): typed system properties with defaults and ranges. */
public abstract class FlagReader {
    public static final boolean readBoolean(String name, boolean defaultValue) {
        String value = FlagDefaults.getDefaultString(name);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public static final int readInt(String name, int defaultValue, int minValue, int maxValue) {
        // readLong checks the value against int bounds widened to long, and the default is an int,
        // so the cast keeps every bit.
        return (int) readLong(name, defaultValue, minValue, maxValue);
    }

    public static final long readLong(String name, long defaultValue, long minValue, long maxValue) {
        String value = FlagDefaults.getDefaultString(name);
        // The default comes back as given, without the range check.
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            // A value such as "12x" fails to parse and ends in an IllegalStateException that names
            // the property and the value.
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        // Both bounds are inclusive: with the range 1..Integer.MAX_VALUE, "0" throws and "1"
        // passes.
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    public static final String readString(String name, String defaultValue) {
        String value = FlagDefaults.getDefaultString(name);
        return value != null ? value : defaultValue;
    }

    public static int readIntDefault(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        // Bit 4 puts 1 in place of the minimum and bit 8 puts the type's maximum in place of the
        // maximum; mask 12, for example, gives 1..Integer.MAX_VALUE.
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return readInt(name, defaultValue, minValue, maxValue);
    }

    public static long readLongDefault(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return readLong(name, defaultValue, minValue, maxValue);
    }
}
