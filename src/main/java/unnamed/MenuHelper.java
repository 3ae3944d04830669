package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

/**
 * The developer flag toggles of a settings page (Launcher3's flag toggler): bound to the category that lists them,
 * with the page's options menu. This app declares no toggleable flags, so the category stays empty and the menu
 * gets no items.
 */
public final class MenuHelper {
    public final PreferenceFragmentCompat fragment;
    public PreferenceCategory category;

    public MenuHelper(PreferenceFragmentCompat fragment) {
        this.fragment = fragment;
    }

    public void bind(PreferenceCategory category) {
        this.category = category;
    }

    public void createMenu(Menu menu) {
    }

    public void handleItem(MenuItem item) {
    }

    public void release() {
    }
}
