/*
 * Launcher item model for an app widget, holding its provider component, container, status and
 * flag bits, and a feature bitmask computed from provider info and host view. It feeds logging,
 * where buildProto adds the feature mask and an attribute mapped from attributeId, and
 * persistence, where addToPersistable writes the container, component, status, flags, intent and
 * attribute on top of the base fields. onBind applies size options to the host view at most once
 * per instance.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.android.launcher3.LauncherContext;
import com.android.launcher3.logger.LauncherAtom$Attribute;
import com.android.launcher3.logger.LauncherAtom$ItemInfo;
import com.android.launcher3.widget.LauncherAppWidgetHostView;

public class WidgetItemInfo extends LauncherItem {
    public ComponentName componentName;
    public ItemHost widgetData;
    public Intent intent;
    /**
     * Defaults to -1, which toAttribute maps to UNKNOWN.
     */
    public int attributeId = -1;
    public int status;
    public int flags;
    /**
     * Set by the first onBind so that later binds do not reapply size options.
     */
    private boolean isBound;
    public int container;
    /**
     * Stays -1 when the two-argument constructor is used; only the four-argument constructor
     * computes it.
     */
    private int widgetFeatures;
    public int screenId = -1;

    public WidgetItemInfo(int container, ComponentName componentName) {
        this.container = container;
        this.componentName = componentName;
        // Containers at or below -100 give item type 5, others 4; e.g. -105 gives 5 and 3 gives 4.
        this.itemType = this.isSpecialContainer() ? 5 : 4;
        // Spans start at -1 until a caller sets them; onBind passes them to WidgetSizeHelper as
        // they stand.
        this.spanX = -1;
        this.spanY = -1;
        this.widgetFeatures = -1;
        this.user = android.os.Process.myUserHandle();
        this.status = 0;
    }

    public WidgetItemInfo(int container, ComponentName componentName, WidgetProviderInfo providerInfo, AppWidgetHostView hostView) {
        this(container, componentName);
        // Runs after the delegated constructor and replaces its -1 feature default.
        this.widgetFeatures = getWidgetFeatures(providerInfo, hostView);
    }

    /**
     * Each capability sets one bit: 1 horizontal resize, 2 vertical resize, 4 preview layout, 8
     * target cell size, 16 minimum resize size, 32 maximum resize size, 64 size-options support in
     * the host view; bits 4, 8 and 32 also need Handlers.useAttributes. E.g. a provider resizable
     * both ways with minResizeWidth 40 on a plain AppWidgetHostView gives 1|2|16 = 19.
     */
    private static int getWidgetFeatures(WidgetProviderInfo providerInfo, AppWidgetHostView hostView) {
        int features = providerInfo.isHorizontallyResizable() ? 1 : 0;
        if (providerInfo.isVerticallyResizable()) {
            features |= 2;
        }

        if (Handlers.useAttributes && providerInfo.previewLayout != 0) {
            features |= 4;
        }

        if (Handlers.useAttributes && (providerInfo.targetCellWidth > 0 || providerInfo.targetCellHeight > 0)) {
            features |= 8;
        }

        if (providerInfo.minResizeWidth > 0 || providerInfo.minResizeHeight > 0) {
            features |= 16;
        }

        if (Handlers.useAttributes && (providerInfo.maxResizeWidth > 0 || providerInfo.maxResizeHeight > 0)) {
            features |= 32;
        }

        if (hostView instanceof LauncherAppWidgetHostView && ((LauncherAppWidgetHostView) hostView).supportsSizeOptions()) {
            features |= 64;
        }

        return features;
    }

    /**
     * Any container id not listed, including the default -1, maps to UNKNOWN.
     */
    public static LauncherAtom$Attribute toAttribute(int containerId) {
        switch (containerId) {
            case -113:
                return LauncherAtom$Attribute.PINITEM;
            case -111:
                return LauncherAtom$Attribute.WIDGETS_TRAY_PREDICTION;
            case -112:
                return LauncherAtom$Attribute.WIDGETS_BOTTOM_TRAY;
            case -104:
                return LauncherAtom$Attribute.ALL_APPS_SEARCH_RESULT_WIDGETS;
            case -105:
                return LauncherAtom$Attribute.WIDGETS;
            default:
                return LauncherAtom$Attribute.UNKNOWN;
        }
    }

    public final boolean hasFlag(int flag) {
        // True when any bit of flag is set, unlike hasStatusFlags, which needs all of them.
        return (flag & this.flags) != 0;
    }

    public final boolean hasStatusFlags(int statusFlags) {
        // True only when every requested bit is set: with status 0b101, statusFlags 0b100 gives
        // true and 0b110 gives false.
        return (this.status & statusFlags) == statusFlags;
    }

    public boolean isSpecialContainer() {
        return this.container <= -100;
    }

    public final boolean isReady() {
        // Ready when status bit 1 is clear, or when bit 16 is set whatever bit 1 is; e.g. status 1
        // is not ready, 17 is ready and 0 is ready.
        return (this.status & 1) == 0 || (this.status & 16) == 16;
    }

    public void onBind(LauncherContext launcher, AppWidgetHostView hostView) {
        if (!this.isBound) {
            WidgetSizeHelper.updateWidgetSizeOptions(hostView, launcher, this.spanX, this.spanY);
            this.isBound = true;
        }

    }

    @Override
    public LauncherAtom$ItemInfo buildProto(ContainerItem context) {
        LauncherAtom$ItemInfo info = super.buildProto(context);
        // Rebuilds the base proto, changing only the widget's feature field and the attribute and
        // keeping every other field from the base.
        return info.toBuilder().setWidget(info.getWidget().toBuilder().setWidgetFeatures(this.widgetFeatures)).setAttribute(toAttribute(this.attributeId)).build();
    }

    @Override
    public String dumpProperties() {
        return super.dumpProperties() + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.componentName
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.container;
    }

    @Override
    @Nullable
    public ComponentName getComponent() {
        return this.componentName;
    }

    @Override
    public void addToPersistable(ItemUpdate update) {
        super.addToPersistable(update);
        // componentName must be non-null here, since flattenToString is called on it directly.
        update.putInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.container)
                .putString(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.componentName.flattenToString())
                .putInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.status)
                .putInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.flags)
                .putIntent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.intent)
                .putInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.attributeId);
    }
}
