/*
 * Reads typed values out of a string-to-string map. It returns an empty set or the caller's
 * default when a key is missing or its value does not parse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class MapConfigKt {
    public static final Set getCommaSeparatedSet(Map map, String key) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String str = (String) map.get(key);
        if (str != null) {
            // Splits on commas, trims each piece, drops empty pieces and removes duplicates, so "
            // a, b,,a " gives {a, b}.
            List S0 = StringsKt.split(str, new char[]{','}, false, 0);
            if (S0 != null) {
                Iterable iterable = (Iterable) S0;
                Collection arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    String obj = StringsKt.trim((String) it.next()).toString();
                    if (!(obj.length() > 0)) {
                        obj = null;
                    }
                    if (obj != null) {
                        arrayList.add(obj);
                    }
                }
                Set k1 = CollectionsKt.toSet(arrayList);
                if (k1 != null) {
                    return k1;
                }
            }
        }
        // Reached only when the key is absent or maps to null.
        return kotlin.collections.SetsKt.emptySet();
    }

    public static final int getIntOrDefault(Map map, String key, int iDefaultValue) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String str = (String) map.get(key);
        if (str != null) {
            // Any value that is not a plain integer yields the default: "1.5", " 7" with a leading
            // space, or a number past Int.MAX_VALUE. "12" yields 12.
            Integer intOrNull = StringsKt.toIntOrNull(str);
            return intOrNull != null ? intOrNull.intValue() : iDefaultValue;
        }
        return iDefaultValue;
    }
}
