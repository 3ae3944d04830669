package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

/**
 * The developer flag toggles of a settings page (Launcher3's flag toggler): bound to the category that lists them,
 * with the page's options menu. The toggleable flags are the launcher's five stored flags (ServiceLocator, also on the
 * debug page): one switch each, titled by its key; the menu gets no items.
 */
public final class MenuHelper {
    public final PreferenceFragmentCompat fragment;
    public PreferenceCategory category;

    public MenuHelper(PreferenceFragmentCompat fragment) {
        this.fragment = fragment;
    }

    public void bind(PreferenceCategory category) {
        this.category = category;
        ServiceLocator locator = ServiceLocator.getInstance(fragment.requireContext());
        for (PreferenceStore2.BooleanPreference flag : new PreferenceStore2.BooleanPreference[]{locator.getFirstFlag(),
                locator.getSecondFlag(), locator.getThirdFlag(), locator.getFourthFlag(), locator.getFifthFlag()}) {
            SwitchPreference toggle = new SwitchPreference(fragment.requireContext());
            toggle.setKey(flag.getKey());
            toggle.setTitle(flag.getKey());
            toggle.setPersistent(false);
            toggle.setChecked(flag.get());
            toggle.setOnPreferenceChangeListener((preference, value) -> {
                flag.set(value);
                return true;
            });
            category.addPreference(toggle);
        }
    }

    public void createMenu(Menu menu) {
    }

    public void handleItem(MenuItem item) {
    }

    public void release() {
    }
}
