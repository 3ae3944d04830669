package unnamed;

import android.os.Bundle;

/** Writes values into a Bundle (savedstate 1.3's SavedStateWriter; savedstate here is 1.2.1). */
public final class BundleWriter {
    private BundleWriter() {
    }

    public static Bundle wrap(Bundle bundle) {
        return bundle;
    }

    public static void putArray(Bundle bundle, String key, boolean[] value) {
        bundle.putBooleanArray(key, value);
    }

    public static void remove(Bundle bundle, String key) {
        bundle.remove(key);
    }
}
