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
}
