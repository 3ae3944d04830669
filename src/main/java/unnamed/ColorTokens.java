package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;

/** The launcher's themed colours, each read from the context's theme. */
public enum ColorTokens {
    /** The highlight of a touched or chosen row. */
    HIGHLIGHT(android.R.attr.colorControlHighlight),
    /** The surface rows are drawn on. */
    SURFACE(android.R.attr.colorBackground);

    /** A selected item's colour: the table's primary palette (its margin swatch), tone 40, 80 in a dark theme. */
    public static final ColorToken SELECTED_PRIMARY = (context, table, mode) -> argb(table.getMarginSize(isDark(context) ? 80 : 40));
    /** A selected item's colour: the table's secondary palette (its padding swatch), tone 40, 80 in a dark theme. */
    public static final ColorToken SELECTED_SECONDARY = (context, table, mode) -> argb(table.getPaddingSize(isDark(context) ? 80 : 40));
    /** An unselected item's colour: the neutral variant palette (its shadow swatch), tone 30, 80 in a dark theme. */
    public static final ColorToken UNSELECTED = (context, table, mode) -> argb(table.getShadowRadius(isDark(context) ? 80 : 30));

    // The launcher's themed colours (WidgetDrawables), as Material roles of the table's palettes: light tone, dark tone.
    public static final ColorToken cellLayoutColor = (context, table, mode) -> argb(table.getShadowRadius(isDark(context) ? 30 : 90));
    public static final ColorToken pickerHandleColor = (context, table, mode) -> argb(table.getShadowRadius(isDark(context) ? 60 : 50));
    public static final ColorToken surfaceColor = (context, table, mode) -> argb(table.getCornerRadius(isDark(context) ? 10 : 100));
    public static final ColorToken outlineColor = (context, table, mode) -> argb(table.getShadowRadius(isDark(context) ? 60 : 50));
    public static final ColorToken itemColor = (context, table, mode) -> argb(table.getPaddingSize(isDark(context) ? 30 : 90));
    public static final ColorToken rippleColor = (context, table, mode) -> argb(table.getCornerRadius(isDark(context) ? 90 : 10));
    public static final ColorToken folderColor = (context, table, mode) -> argb(table.getCornerRadius(isDark(context) ? 20 : 90));
    public static final ColorToken primaryColor = (context, table, mode) -> argb(table.getMarginSize(isDark(context) ? 80 : 40));
    public static final ColorToken searchInputColor = (context, table, mode) -> argb(table.getShadowRadius(isDark(context) ? 30 : 90));
    public static final ColorToken pillColor = (context, table, mode) -> argb(table.getMarginSize(isDark(context) ? 30 : 90));

    private final int attr;

    ColorTokens(int attr) {
        this.attr = attr;
    }

    private static boolean isDark(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** A table value (Compose's packed sRGB colour: ARGB in the high 32 bits) as an ARGB int. */
    private static int argb(long packed) {
        return (int) (packed >>> 32);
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
