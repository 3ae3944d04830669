/*
 * Builds CSS text: a selector for a class and all its descendants, and an rgba() string from an
 * ARGB int.
 */
package unnamed;

import android.graphics.Color;

import io.bidmachine.media3.common.util.Util;

public abstract class CssUtils {

    public static String classSelector(String className) {
        return "." + className + "," + "." + className + " *";
    }

    /**
     * Alpha 0–255 is scaled to 0–1 with three decimals, so 0x80FF0000 gives rgba(255,0,0,0.502).
     */
    public static String toRgbaString(int color) {
        return Util.formatInvariant("rgba(%d,%d,%d,%.3f)",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0);
    }
}
