/*
 * Builds a preference screen in code, adds a text box that filters its preferences by title as the
 * user types, and can append a category of link entries that each start an activity in the app's
 * own package. onCreatePreferences registers the broadcast receiver, creates the screen, then adds
 * the search-menu category when FeatureCheck allows it and adds the links category when their
 * intent resolves. The screen is shared by every method that adds, removes or filters preferences,
 * so it must be created first. The menu helper exists only when the feature is supported, so each
 * menu and lifecycle callback checks it for null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

@TargetApi(26)
public class SettingsSearchFragment extends PreferenceFragmentCompat {
    private static final String searchTag =
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
    private static final String linksTag = XorCipher.decodeToString(
            new byte[]{},
            new byte[]{});
    /**
     * Root screen set in onCreatePreferences; addCategory, removeCategory and filtering
     * dereference it, so they only work after that point.
     */
    private PreferenceScreen screen;
    /**
     * Category that removeCategory takes off the screen; null means there is nothing to remove.
     */
    private PreferenceCategory category;
    /**
     * Stays null when FeatureCheck reports no support, which turns the options-menu and onStop
     * hooks into no-ops.
     */
    private MenuHelper menuHelper;
    // Drops the extra category whenever one of the registered broadcasts arrives.
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Goes through the static bridge to reach the fragment's private removeCategory from
            // the anonymous receiver.
            SettingsSearchFragment.onPackageChanged(SettingsSearchFragment.this);
        }
    };

    /**
     * Returns null if called before onCreatePreferences has created the screen.
     */
    public static PreferenceScreen getScreen(SettingsSearchFragment fragment) {
        return fragment.screen;
    }

    /**
     * Static entry point so the anonymous TextWatcher can reach the private recursive filter.
     */
    public static void filterPreferences(SettingsSearchFragment fragment, String str, PreferenceGroup preferenceGroup) {
        fragment.filterGroup(str, preferenceGroup);
    }

    public static void onPackageChanged(SettingsSearchFragment fragment) {
        fragment.removeCategory();
    }

    // Shows only the leaf preferences whose normalized title contains the query;
    // the group itself is hidden when every leaf in it was hidden.
    private void filterGroup(String str, PreferenceGroup preferenceGroup) {
        // count includes nested groups but hidden counts only leaves, so a group holding any
        // subgroup is never hidden here: two non-matching leaves plus one subgroup give hidden 2
        // and count 3, leaving the group visible.
        int count = preferenceGroup.getPreferenceCount();
        int hidden = 0;
        for (int i = 0; i < count; i++) {
            Preference preference = preferenceGroup.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                filterGroup(str, (PreferenceGroup) preference);
            } else {
                // Lowercased and passed through the same replacement as the query in
                // afterTextChanged, so both sides are normalized identically before contains
                // compares them.
                String title = preference.getTitle().toString().toLowerCase().replace(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                // An empty query makes every leaf visible again, which is how clearing the box
                // restores the full list.
                if (str.isEmpty() || title.contains(str)) {
                    preference.setVisible(true);
                } else {
                    preference.setVisible(false);
                    hidden++;
                }
            }
        }
        // Example: three leaves, none matching, gives hidden 3 equal to count 3, so the group is
        // hidden; one match gives 2 against 3 and it stays shown.
        preferenceGroup.setVisible(hidden != count);
    }

    private void addSearchMenu() {
        // Returning early leaves menuHelper null, so no options menu is created and no menu
        // category is added.
        if (!FeatureCheck.isSupported(getContext())) {
            return;
        }
        MenuHelper helper = new MenuHelper(this);
        this.menuHelper = helper;
        // The helper is bound to a new category appended at the end of the screen through
        // addCategory.
        helper.bind(addCategory(XorCipher.decodeToString(new byte[]{}, new byte[]{})));
    }

    private void removeCategory() {
        PreferenceCategory preferenceCategory = this.category;
        if (preferenceCategory != null) {
            this.screen.removePreference(preferenceCategory);
        }
        // Cleared even when it was already null, so repeated calls are harmless.
        this.category = null;
    }

    private void addLinkPreferences() {
        Context context = getContext();
        if (context != null) {
            // The intent is limited to this app's package; 268435456 is
            // Intent.FLAG_ACTIVITY_NEW_TASK.
            final Intent intent = new Intent(XorCipher.decodeToString(new byte[]{}, new byte[]{}))
                    .setPackage(context.getPackageName())
                    .addFlags(268435456);
            // When no activity in the package handles the action, the links category is not added
            // at all.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return;
            }
            PreferenceCategory linksCategory = addCategory(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            linksCategory.setSummary(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            Preference preference = new Preference(context);
            preference.setKey(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference.setTitle(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference.setSummary(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            // Each of the six listeners puts an extra holding an empty String array on the same
            // shared Intent and starts it; because the Intent object is reused, extras left by
            // earlier clicks stay on it unless a later click writes the same key.
            preference.setOnPreferenceClickListener(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.addPreference(preference);
            Preference preference2 = new Preference(context);
            preference2.setKey(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference2.setTitle(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference2.setSummary(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference2.setOnPreferenceClickListener(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.addPreference(preference2);
            Preference preference3 = new Preference(context);
            preference3.setKey(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference3.setTitle(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference3.setSummary(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference3.setOnPreferenceClickListener(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.addPreference(preference3);
            Preference preference4 = new Preference(context);
            preference4.setKey(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference4.setTitle(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference4.setSummary(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference4.setOnPreferenceClickListener(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.addPreference(preference4);
            Preference preference5 = new Preference(context);
            preference5.setKey(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference5.setTitle(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference5.setSummary(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference5.setOnPreferenceClickListener(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.addPreference(preference5);
            Preference preference6 = new Preference(context);
            preference6.setKey(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference6.setTitle(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference6.setSummary(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference6.setOnPreferenceClickListener(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.addPreference(preference6);
        }
    }

    /**
     * Order Integer.MAX_VALUE places the category after every preference with a smaller order; the
     * screen must already exist.
     */
    private PreferenceCategory addCategory(String str) {
        PreferenceCategory preferenceCategory = new PreferenceCategory(getContext());
        preferenceCategory.setOrder(Integer.MAX_VALUE);
        preferenceCategory.setTitle(str);
        this.screen.addPreference(preferenceCategory);
        return preferenceCategory;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Without a helper, no items are added to the menu.
        MenuHelper helper = this.menuHelper;
        if (helper != null) {
            helper.createMenu(menu);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with both registerReceiver calls in onCreatePreferences, which use this same
        // receiver object.
        getContext().unregisterReceiver(this.receiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MenuHelper helper = this.menuHelper;
        if (helper != null) {
            // The helper sees the item first, but the result returned is always the superclass's.
            helper.handleItem(menuItem);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        MenuHelper helper = this.menuHelper;
        if (helper != null) {
            // The helper is released before the superclass stops the fragment.
            helper.release();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The layout must contain a view with id filter_box; 0 is View.VISIBLE, showing a box that
        // may start hidden.
        EditText filterBox = (EditText) view.findViewById(R.id.filter_box);
        filterBox.setVisibility(0);
        filterBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit refilters from the root screen, using the same lowercase-and-replace
                // normalization as the titles in filterGroup.
                SettingsSearchFragment.filterPreferences(SettingsSearchFragment.this, editable.toString().toLowerCase().replace(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})), SettingsSearchFragment.getScreen(SettingsSearchFragment.this));
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        View listView = getListView();
        // Captured once so the inset is added to the layout's own padding instead of piling up:
        // base 16 with inset 48 gives 64, and a later pass with inset 0 returns to 16, not 64.
        final int paddingBottom = listView.getPaddingBottom();
        listView.setOnApplyWindowInsetsListener((view1, windowInsets) -> {
            view1.setPadding(view1.getPaddingLeft(), view1.getPaddingTop(), view1.getPaddingRight(), paddingBottom + windowInsets.getSystemWindowInsetBottom());
            // Consuming the system window insets keeps children from applying the same bottom
            // inset again.
            return windowInsets.consumeSystemWindowInsets();
        });
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // An IntentFilter with a data scheme only matches intents carrying data, which is why the
        // action registered below gets its own filter without a scheme.
        final IntentFilter intentFilter = new IntentFilter(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        intentFilter.addAction(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        intentFilter.addAction(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        getContext().registerReceiver(this.receiver, intentFilter);
        getContext().registerReceiver(this.receiver, new IntentFilter(XorCipher.decodeToString(new byte[]{}, new byte[]{})));
        // Created and set before addSearchMenu and addLinkPreferences because both add categories
        // to it.
        this.screen = getPreferenceManager().createPreferenceScreen(getContext());
        setPreferenceScreen(this.screen);
        addSearchMenu();
        // Runs after addSearchMenu, which never sets the category field, so the menu category just
        // added stays on the screen.
        removeCategory();
        addLinkPreferences();
        // The title is set only while the fragment is attached to an activity.
        if (getActivity() == null) {
            return;
        }
        getActivity().setTitle(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }
}
