/*
 * A process-wide store for a few typed settings (ints, longs, a boolean and a string) kept in one
 * SharedPreferences file. The file name and every key come from hashedKeyName, which mixes a
 * decoded name with the app package, so the stored names depend on the package. The preferences
 * object and each key are computed on first use and then reused. Getters return 0, false or an
 * empty string when nothing is stored, and setters write with apply, so a later read in the
 * process sees the new value even before it reaches disk.
 */
package unnamed;

import android.content.SharedPreferences;

import okio.ByteString;

public final class SettingsStore3 {
    public static final SettingsStore3 INSTANCE;
    public static final LazyValue prefsLazy;
    public static final LazyValue versionKeyLazy;
    public static final LazyValue durationKeyLazy;
    public static final LazyValue timeAKeyLazy;
    public static final LazyValue timeBKeyLazy;
    public static final LazyValue levelKeyLazy;
    public static final LazyValue modeKeyLazy;
    public static final LazyValue timestampKeyLazy;
    public static final LazyValue tokenKeyLazy;
    public static final LazyValue indexKeyLazy;
    public static final LazyValue flagKeyLazy;

    static {
        // INSTANCE is assigned before the lazies are set up, and their builders call back into it
        // when first read.
        INSTANCE = new SettingsStore3();
        // Nothing is built here: the app context is only asked for on the first getValue, so
        // RemoteConfigManager must be able to supply it before any getter or setter runs.
        prefsLazy = LazyFactory.lazy(() -> buildPrefs());
        versionKeyLazy = LazyFactory.lazy(() -> buildVersionKeyName());
        durationKeyLazy = LazyFactory.lazy(() -> buildDurationKeyName());
        // Backs timeAKey(), which setTimeA and getTimeA use; timestampKey() is a separate key from
        // a different builder.
        timeAKeyLazy = LazyFactory.lazy(() -> buildTimestampKeyName());
        timeBKeyLazy = LazyFactory.lazy(() -> buildTimeBKeyName());
        levelKeyLazy = LazyFactory.lazy(() -> buildLevelKeyName());
        modeKeyLazy = LazyFactory.lazy(() -> buildModeKeyName());
        timestampKeyLazy = LazyFactory.lazy(() -> buildTimestampAltKeyName());
        tokenKeyLazy = LazyFactory.lazy(() -> buildTokenKeyName());
        indexKeyLazy = LazyFactory.lazy(() -> buildIndexKeyName());
        flagKeyLazy = LazyFactory.lazy(() -> buildFlagKeyName());
    }

    public static final String buildFlagKeyName() {
        return INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{},
                new byte[]{}));
    }

    public static final String buildTimestampKeyName() {
        return INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{},
                new byte[]{}));
    }

    public static final String buildTimeBKeyName() {
        return INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{},
                new byte[]{}));
    }

    public static final String buildVersionKeyName() {
        return INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    public static final String buildTokenKeyName() {
        return INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{},
                new byte[]{}));
    }

    public static final String buildDurationKeyName() {
        return INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{},
                new byte[]{}));
    }

    public static final String buildIndexKeyName() {
        return INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    public static final String buildTimestampAltKeyName() {
        return INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{},
                new byte[]{}));
    }

    public static final String buildLevelKeyName() {
        return INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{},
                new byte[]{}));
    }

    public static final String buildModeKeyName() {
        return INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{},
                new byte[]{}));
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    public static final SharedPreferences buildPrefs() {
        return RemoteConfigManager.Companion.getInstance().getAppContext()
                .getSharedPreferences(INSTANCE.hashedKeyName(XorCipher.decodeToString(new byte[]{},
                new byte[]{})), 0);
    }

    public final long getDuration() {
        // Returns 0 when the value was never set, so callers cannot tell an unset value from a
        // stored zero; the other numeric getters behave the same way.
        return getPrefs().getLong(durationKey(), 0L);
    }

    public final int getIndex() {
        return getPrefs().getInt(indexKey(), 0);
    }

    public final long getTimestamp() {
        return getPrefs().getLong(timestampKey(), 0L);
    }

    public final int getLevel() {
        return getPrefs().getInt(levelKey(), 0);
    }

    public final int getMode() {
        return getPrefs().getInt(modeKey(), 0);
    }

    // First 10 hex chars of md5("<package>_<name>")
    public final String hashedKeyName(String str) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String packageName = RemoteConfigManager.Companion.getInstance().getAppContext().getPackageName();
        StringBuilder sb = new StringBuilder();
        sb.append(packageName);
        sb.append("_");
        sb.append(str);
        ByteString encodeUtf8 = ByteString.Companion.encodeUtf8(sb.toString());
        // An md5 hex string has 32 lowercase characters, of which only the first 10 are kept, so
        // every file and key name is 10 hex characters long.
        String substring = encodeUtf8.md5().hex().substring(0, 10);
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        return substring;
    }

    public final void setFlag(boolean z) {
        // apply writes to memory at once and to disk in the background, so no error is reported to
        // the caller.
        getPrefs().edit().putBoolean(flagKey(), z).apply();
    }

    public final void setTimeA(long j) {
        getPrefs().edit().putLong(timeAKey(), j).apply();
    }

    public final void setTimeB(long j) {
        getPrefs().edit().putLong(timeBKey(), j).apply();
    }

    public final void setVersion(int i) {
        getPrefs().edit().putInt(versionKey(), i).apply();
    }

    public final void setToken(String str) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // A null token is stored as a null string value, which getToken then reads back as empty.
        getPrefs().edit().putString(tokenKey(), str).apply();
    }

    public final void setDuration(long j) {
        getPrefs().edit().putLong(durationKey(), j).apply();
    }

    public final void setIndex(int i) {
        getPrefs().edit().putInt(indexKey(), i).apply();
    }

    public final void setTimestamp(long j) {
        getPrefs().edit().putLong(timestampKey(), j).apply();
    }

    public final void setLevel(int i) {
        getPrefs().edit().putInt(levelKey(), i).apply();
    }

    public final void setMode(int i) {
        getPrefs().edit().putInt(modeKey(), i).apply();
    }

    public final boolean isFlagSet() {
        return getPrefs().getBoolean(flagKey(), false);
    }

    public final long getTimeA() {
        return getPrefs().getLong(timeAKey(), 0L);
    }

    public final String flagKey() {
        // Each key accessor returns its lazy value, computed and hashed once, then cast to String.
        return (String) flagKeyLazy.getValue();
    }

    public final String timeAKey() {
        return (String) timeAKeyLazy.getValue();
    }

    public final String timeBKey() {
        return (String) timeBKeyLazy.getValue();
    }

    public final String versionKey() {
        return (String) versionKeyLazy.getValue();
    }

    public final String tokenKey() {
        return (String) tokenKeyLazy.getValue();
    }

    public final String durationKey() {
        return (String) durationKeyLazy.getValue();
    }

    public final String indexKey() {
        return (String) indexKeyLazy.getValue();
    }

    public final String timestampKey() {
        return (String) timestampKeyLazy.getValue();
    }

    public final String levelKey() {
        return (String) levelKeyLazy.getValue();
    }

    public final String modeKey() {
        return (String) modeKeyLazy.getValue();
    }

    public final int getVersion() {
        return getPrefs().getInt(versionKey(), 0);
    }

    public final String getToken() {
        String string = getPrefs().getString(tokenKey(), "");
        // An unset token reads as the default empty string, and the null check also turns a null
        // that was read back into empty.
        return string == null ? "" : string;
    }

    public final SharedPreferences getPrefs() {
        // The lazily opened preferences object is shared by every getter and setter.
        Object value = prefsLazy.getValue();
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        return (SharedPreferences) value;
    }
}
