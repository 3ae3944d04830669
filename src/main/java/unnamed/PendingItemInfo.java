/*
 * Describes an item waiting to be placed, either a widget provider or a shortcut, keyed by
 * component and user through ComponentKey. Each constructor sets one of widgetInfo and
 * shortcutInfo and leaves the other null, and isSameKind and isShortcut rely on this. Widget spans
 * are clamped to the device profile, while shortcuts are always 1×1.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.PackageManager;

import com.android.launcher3.n;

public class PendingItemInfo extends ComponentKey {
    public final WidgetProviderInfo widgetInfo;
    public final ShortcutItem shortcutInfo;
    public final String label;

    public final int spanX;
    public final int spanY;

    public PendingItemInfo(WidgetProviderInfo widget, n deviceProfile,
                           ItemIconLoader loader) {
        super(widget.provider, widget.getProfile());
        label = loader.getComponentLabel(widget);
        widgetInfo = widget;
        shortcutInfo = null;
        // Spans are capped by deviceProfile fields c and b_5; for example, a widget 5 wide with c
        // = 4 gets spanX 4.
        spanX = Math.min(widget.spanX, deviceProfile.c);
        spanY = Math.min(widget.spanY, deviceProfile.b_5);
    }

    public PendingItemInfo(ShortcutItem shortcutItem, ItemIconLoader iconLoader,
            PackageManager pm) {
        super(shortcutItem.getComponent(), shortcutItem.getUser());
        // Only cacheable shortcuts go through the loader's label cache; the rest read their label
        // through the PackageManager.
        label = shortcutItem.isCacheable()
                ? iconLoader.getComponentLabel(shortcutItem)
                : Handlers.toStringOrEmpty(shortcutItem.getLabel(pm));
        widgetInfo = null;
        shortcutInfo = shortcutItem;
        spanX = 1;
        spanY = 1;
    }

    @SuppressLint("NewApi")
    public boolean hasPreviewLayout() {
        // previewLayout is read only when Handlers.useAttributes is set; shortcuts have no
        // widgetInfo and always give false.
        if (Handlers.useAttributes) {
            AppWidgetProviderInfo widget = widgetInfo;
            if (widget != null && widget.previewLayout != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two widgets or two shortcuts match; a widget and a shortcut do not.
     */
    public boolean isSameKind(PendingItemInfo other) {
        return (widgetInfo != null && other.widgetInfo != null)
                || (shortcutInfo != null && other.shortcutInfo != null);
    }

    public boolean isShortcut() {
        return shortcutInfo != null;
    }
}
