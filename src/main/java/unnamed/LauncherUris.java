package unnamed;

import android.net.Uri;

/** The launcher's favorites table (Launcher3's LauncherSettings.Favorites URIs) under this app's own authority. */
public final class LauncherUris {
    public static final Uri DEFAULT_URI = Uri.parse("content://com.app.ui.settings/favorites");
    public static final Uri ALTERNATE_URI = DEFAULT_URI.buildUpon().appendQueryParameter("notify", "false").build();
}
