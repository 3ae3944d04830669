package unnamed;

import android.view.View;

/** Binding of activity_bible_setting_page. */
public class PrayerSettingBinding extends RootViewBinding {
    public PrayerSettingBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
