package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/** Values of the context's theme attributes. */
public final class ContextColors {
    private ContextColors() {
    }

    /** A boolean attribute of the theme; false when the theme doesn't set it. */
    public static boolean getBooleanAttr(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getBoolean(0, false);
        } finally {
            values.recycle();
        }
    }

    /** An integer (or enum) attribute of the theme; 0 when the theme doesn't set it. */
    public static int resolveAttr(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getInt(0, 0);
        } finally {
            values.recycle();
        }
    }
}
