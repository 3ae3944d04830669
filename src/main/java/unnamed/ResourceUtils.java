package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** Coil's getDrawableCompat (a file-level function Java can't name): the drawable of a resource id, or an error. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static Drawable loadDrawable(Context context, int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        if (drawable == null) {
            throw new IllegalStateException("Invalid resource ID: " + resId);
        }
        return drawable;
    }
}
