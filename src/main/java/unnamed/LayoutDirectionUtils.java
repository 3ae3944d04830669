/*
 * Returns the View layout direction constant, left-to-right or right-to-left, that TextUtils
 * derives for a locale.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public abstract class LayoutDirectionUtils {
    public static int getLayoutDirection(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
