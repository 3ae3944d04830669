package unnamed;

/** The key-value store the ads SDK keeps its values in (com.ads.bridge.PrefsAdapter). */
public interface Prefs {
    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    long getFirstLaunchTime();
}
