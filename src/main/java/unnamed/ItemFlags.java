/*
 * Describes a source of list items with a title and collapse and header visibility settings,
 * filled through populateItems. Its key strings are built at class load through XorCipher, both as
 * interface constants and in the nested Constants holder, which DEFAULT exposes as a shared
 * instance. readFlags turns boolean bundle extras into a bit mask, and hasFlag tests single bits
 * of such a mask, so the two are used together.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public interface ItemFlags {
    Constants DEFAULT = Constants.INSTANCE;
    String KEY_FLAG_A = XorCipher.decodeToString(new byte[]{},
            new byte[]{});
    String KEY_FLAG_B = XorCipher.decodeToString(new byte[]{},
            new byte[]{});
    String KEY_FLAG_C = XorCipher.decodeToString(new byte[]{},
            new byte[]{});
    String KEY_FLAG_D = XorCipher.decodeToString(new byte[]{},
            new byte[]{});

    // Packs three boolean extras of the bundle into the bits 1, 2 and 4.
    default int readFlags(Bundle bundle) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Each key defaults to false, so a missing extra leaves its bit clear; e.g. only the
        // second and third true gives 2 | 4 = 6.
        int flags = bundle.getBoolean(XorCipher.decodeToString(new byte[]{},
                new byte[]{}), false) ? 1 : 0;
        if (bundle.getBoolean(XorCipher.decodeToString(new byte[]{},
                new byte[]{}), false)) {
            flags |= 2;
        }
        if (bundle.getBoolean(XorCipher.decodeToString(new byte[]{},
                new byte[]{}), false)) {
            return flags | 4;
        }
        return flags;
    }

    void populateItems(ItemHost itemHost, List list);

    CharSequence getTitleText();

    boolean isCollapsible();

    boolean isHeaderVisible();

    /**
     * For example flags 6 and flag 4 give true, flags 6 and flag 1 give false.
     */
    default boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    final class Constants {
        public static final Constants INSTANCE = new Constants();
        public static final String KEY_ONE = XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        public static final String KEY_TWO = XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        public static final String KEY_THREE = XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        public static final String KEY_FOUR = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }
}
