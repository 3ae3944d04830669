package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;

/**
 * A widget provider as the launcher lays it out (Launcher3's LauncherAppWidgetProviderInfo under the project name):
 * the framework's provider info with its size in grid cells.
 */
public abstract class BaseWidgetProviderInfo extends AppWidgetProviderInfo {
    public int spanX;
    public int spanY;
    public int minSpanX;
    public int minSpanY;

    protected BaseWidgetProviderInfo(Parcel parcel) {
        super(parcel);
    }

    public abstract String getLabel(PackageManager packageManager);

    /** Works out the cell spans for the launcher's grid. */
    public abstract void bindPreview(Context context, com.android.launcher3.n profile);
}
