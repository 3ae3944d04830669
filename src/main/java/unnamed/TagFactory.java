/*
 * Static factories that each wrap a string as a DataStore preferences key. All eight methods are
 * identical: each builds a new key from the given name without checking it. Keys with equal names
 * refer to the same stored entry.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public abstract class TagFactory {

    public static final Preferences.Key createTagA(String value) {
        return new Preferences.Key(value);
    }

    public static final Preferences.Key createTagB(String value) {
        return new Preferences.Key(value);
    }

    public static final Preferences.Key createTagC(String value) {
        return new Preferences.Key(value);
    }

    public static final Preferences.Key createTagD(String value) {
        return new Preferences.Key(value);
    }

    public static final Preferences.Key createTagE(String value) {
        return new Preferences.Key(value);
    }

    public static final Preferences.Key createTagF(String value) {
        return new Preferences.Key(value);
    }

    public static final Preferences.Key createTagG(String value) {
        return new Preferences.Key(value);
    }

    public static final Preferences.Key createTagH(String value) {
        return new Preferences.Key(value);
    }
}
