package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Gives a drawable coloured from the launcher's colour table for a UI colour mode. */
public interface DrawableHost {
    Drawable resolve(Context context, BucketedValueTable table, int uiColorMode);
}
