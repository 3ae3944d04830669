package unnamed;

/** What adding a widget from its preview goes through (Launcher3's WidgetAddFlowHandler): the widget's provider. */
public class WidgetPreviewModel {
    public final WidgetProviderInfo providerInfo;

    public WidgetPreviewModel(WidgetProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
    }
}
