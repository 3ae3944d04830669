package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;

/**
 * A widget provider as the launcher lays it out (Launcher3's LauncherAppWidgetProviderInfo under the project name):
 * the framework's provider info with its size in grid cells.
 */
public class WidgetProviderInfo extends AppWidgetProviderInfo implements ComponentUserKey {
    public int spanX;
    public int spanY;
    public int minSpanX;
    public int minSpanY;

    protected WidgetProviderInfo(Parcel parcel) {
        super(parcel);
    }

    /** The launcher's copy of a framework provider info (the same fields, read back from a parcel). */
    public static WidgetProviderInfo fromProviderInfo(Context context, AppWidgetProviderInfo info) {
        if (info instanceof WidgetProviderInfo) {
            return (WidgetProviderInfo) info;
        }
        Parcel parcel = Parcel.obtain();
        try {
            info.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return new WidgetProviderInfo(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Whether the widget is one of the launcher's own (ParcelableWidgetInfo), drawn by no other app. */
    public boolean isCustomWidget() {
        return this instanceof ParcelableWidgetInfo;
    }

    public String getLabel(PackageManager packageManager) {
        return Handlers.orEmpty(loadLabel(packageManager));
    }

    /** Works out the cell spans for the launcher's grid: the cells the provider asks for (at least one), within
     *  the grid's columns and rows. */
    public void bindPreview(Context context, com.android.launcher3.n profile) {
        spanX = Math.max(1, Math.min(targetCellWidth, profile.c));
        spanY = Math.max(1, Math.min(targetCellHeight, profile.b_5));
        minSpanX = spanX;
        minSpanY = spanY;
    }

    public boolean isHorizontallyResizable() {
        return (resizeMode & RESIZE_HORIZONTAL) != 0;
    }

    public boolean isVerticallyResizable() {
        return (resizeMode & RESIZE_VERTICAL) != 0;
    }

    @Override
    public android.content.ComponentName getComponent() {
        return provider;
    }

    @Override
    public android.os.UserHandle getUser() {
        return getProfile();
    }
}
