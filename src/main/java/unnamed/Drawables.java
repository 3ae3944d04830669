package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/** Coil's isVector (a file-level function Java can't name): a platform or compat vector drawable. */
public final class Drawables {
    private Drawables() {
    }

    public static boolean isVector(Drawable drawable) {
        return drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
    }
}
