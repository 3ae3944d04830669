package unnamed;

import android.os.Bundle;

/** Reads values from a Bundle (savedstate 1.3's SavedStateReader; savedstate here is 1.2.1). */
public final class BundleAccessor {
    private BundleAccessor() {
    }

    public static Bundle unwrap(Bundle bundle) {
        return bundle;
    }

    public static boolean contains(Bundle bundle, String key) {
        return bundle.containsKey(key);
    }

    /** The key is there with a null value. */
    @SuppressWarnings("deprecation")
    public static boolean isNull(Bundle bundle, String key) {
        return bundle.containsKey(key) && bundle.get(key) == null;
    }

    public static boolean[] getArray(Bundle bundle, String key) {
        return bundle.getBooleanArray(key);
    }
}
