package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/** The launcher's themed colours, each read from the context's theme. */
public enum ColorTokens {
    /** The highlight of a touched or chosen row. */
    HIGHLIGHT(android.R.attr.colorControlHighlight),
    /** The surface rows are drawn on. */
    SURFACE(android.R.attr.colorBackground);

    private final int attr;

    ColorTokens(int attr) {
        this.attr = attr;
    }

    /** The colour in the context's theme; 0 (none) when the theme sets none. */
    public int resolve(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }
}
