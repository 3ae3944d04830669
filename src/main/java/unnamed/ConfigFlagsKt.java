/*
 * Static entry points for reading named configuration flags. Most methods pass their arguments
 * straight to FlagReader; the plain string lookup and getFlagDefault read from FlagDefaults
 * instead.
 */
package unnamed;

public abstract class ConfigFlagsKt {
    public static final boolean getBooleanFlag(String name, boolean z) {
        return FlagReader.readBoolean(name, z);
    }

    public static final int getIntFlag(String name, int iDefault, int i, int i2) {
        return FlagReader.readInt(name, iDefault, i, i2);
    }

    public static final long getLongFlag(String name, long jDefault, long j, long j2) {
        return FlagReader.readLong(name, jDefault, j, j2);
    }

    /**
     * Reads only FlagDefaults, so unlike getStringFlagWithDefault it takes no caller default and
     * never consults FlagReader.
     */
    public static final String getStringFlag(String name) {
        return FlagDefaults.getDefaultString(name);
    }

    public static final String getStringFlagWithDefault(String name, String str) {
        return FlagReader.readString(name, str);
    }

    public static final int getFlagDefault() {
        return FlagDefaults.getDefaultFlag();
    }

    /**
     * Both $default variants forward every argument, including the trailing int and Object,
     * unchanged to the matching FlagReader method.
     */
    public static int getIntFlagDefault$default(String str, int i, int i2, int i3, int i4, Object obj) {
        return FlagReader.readIntDefault(str, i, i2, i3, i4, obj);
    }

    public static long getLongFlagDefault$default(String str, long j, long j2, long j3, int i, Object obj) {
        return FlagReader.readLongDefault(str, j, j2, j3, i, obj);
    }
}
