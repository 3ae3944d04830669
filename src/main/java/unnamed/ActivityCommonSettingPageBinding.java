package unnamed;

import android.view.View;

/** Binding of activity_common_setting_page. */
public class ActivityCommonSettingPageBinding extends RootViewBinding {
    public ActivityCommonSettingPageBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
