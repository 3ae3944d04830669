/*
 * Holds widget provider infos and a SparseArray mapping integer keys to provider ComponentNames,
 * and exposes each key as a widget id. Key k corresponds to widget id -100 - k, so getWidgetId and
 * getWidgetProvider use the same formula in opposite directions. SINGLETON is built from the
 * private constructor, which takes a Context.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class WidgetItemRegistry {
    public static final com.android.launcher3.util.c<WidgetItemRegistry> SINGLETON =
            new com.android.launcher3.util.c<>(WidgetItemRegistry::new);
    private final Context context;
    private final List<ParcelableWidgetInfo> widgets;
    private final SparseArray<ComponentName> providerIds;
    private Consumer<WidgetEvent> listener;
    private int lastId = 0;

    private WidgetItemRegistry(Context context) {
        this.context = context;
        this.widgets = new ArrayList<>();
        this.providerIds = new SparseArray<>();
    }

    public int getWidgetId(@NonNull ComponentName component) {
        // SparseArray.indexOfValue compares with ==, not equals, so only the same ComponentName
        // instance stored in providerIds is found.
        int index = this.providerIds.indexOfValue(component);
        if (index >= 0) {
            // Example: key 3 gives widget id -103.
            return -100 - this.providerIds.keyAt(index);
        }
        return AppWidgetManager.INVALID_APPWIDGET_ID;
    }

    @Nullable
    public WidgetProviderInfo getWidgetProvider(int widgetId) {
        // Reverses the mapping, so id -103 gives key 3; an unknown key gives null, which equals
        // never matches, so the method returns null.
        ComponentName component = this.providerIds.get(-100 - widgetId);
        for (WidgetProviderInfo widgetProvider : widgets) {
            if (widgetProvider.provider.equals(component))
                return widgetProvider;
        }
        return null;
    }

    public void reset() {
    }

    public void onWidgetBound(com.android.launcher3.widget.e widget) {
        ParcelableWidgetInfo wi = (ParcelableWidgetInfo) widget.getAppWidgetInfo();
    }

    public void setListener(Consumer<WidgetEvent> listener) {
        this.listener = listener;
    }

    @NonNull
    public Stream<ParcelableWidgetInfo> streamWidgets() {
        return widgets.stream();
    }
}
