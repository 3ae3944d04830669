package unnamed;

import android.view.View;

/** View helpers: redraw a view whose alpha changed (ViewAlphaGroup). */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void invalidate(View view) {
        view.invalidate();
    }
}
