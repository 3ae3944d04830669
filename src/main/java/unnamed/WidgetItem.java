/*
 * Describes a widget being added to a launcher. It copies spans, icon, preview and profile from
 * the provider info, and adds the item position to logged protos.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.os.Bundle;

import com.android.launcher3.logger.LauncherAtom$ItemInfo;

public class WidgetItem extends PendingAddItemInfo {
    public WidgetProviderInfo providerInfo;
    public Bundle options = null;
    public int itemPosition;
    public int previewImageResId;
    public int iconResId;
    public AppWidgetHostView hostView;

    public WidgetItem(WidgetProviderInfo providerInfo, int itemPosition) {
        // Item type 5 marks custom widgets and 4 marks regular ones, so the provider's
        // isCustomWidget result decides the classification.
        this.itemType = providerInfo.isCustomWidget() ? 5 : 4;
        this.providerInfo = providerInfo;
        user = providerInfo.getProfile();
        componentName = providerInfo.provider;
        previewImageResId = providerInfo.previewImage;
        iconResId = providerInfo.icon;
        spanX = providerInfo.spanX;
        spanY = providerInfo.spanY;
        minSpanX = providerInfo.minSpanX;
        minSpanY = providerInfo.minSpanY;
        // The position serves as the container value and is also kept separately for buildProto's
        // attribute.
        container = itemPosition;
        this.itemPosition = itemPosition;
    }

    @Override
    public LauncherAtom$ItemInfo buildProto(ContainerItem container) {
        return super.buildProto(container).toBuilder()
                .setAttribute(WidgetItemInfo.toAttribute(itemPosition)).build();
    }

    public Bundle buildOptions(Context context) {
        // Size options come from the current spans, so changing spanX or spanY before this call
        // changes the result.
        return WidgetSizeHelper.getSizeOptions(context, componentName, spanX, spanY);
    }

    public WidgetPreviewModel createPreviewModel() {
        return new WidgetPreviewModel(providerInfo);
    }
}
