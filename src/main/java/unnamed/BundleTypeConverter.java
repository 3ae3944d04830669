package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * A navigation argument type kept in a Bundle (navigation's CollectionNavType, in the shape BooleanListNavType
 * overrides: its serializeAsValue gives the list of value strings, which navigation 2.8's NavType, returning one String,
 * can't take): parses, stores, reads and compares the values of one type.
 */
public abstract class BundleTypeConverter {
    /** Whether an argument of this type may be null. */
    public final boolean isNullableAllowed;

    protected BundleTypeConverter(boolean isNullableAllowed) {
        this.isNullableAllowed = isNullableAllowed;
    }

    public abstract String getName();

    public abstract Object parseValue(String value);

    public abstract Object parseValue(String value, Object previousValue);

    public abstract void put(Bundle bundle, String key, Object value);

    public abstract Object get(Bundle bundle, String key);

    public abstract boolean valueEquals(Object value, Object other);

    public abstract List serializeAsValue(Object value);

    public abstract Object emptyValue();
}
