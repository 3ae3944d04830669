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
    private PreferenceScreen screen;
    private PreferenceCategory category;
    private MenuHelper menuHelper;
    // Drops the extra category whenever one of the registered broadcasts arrives.
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SettingsSearchFragment.onPackageChanged(SettingsSearchFragment.this);
        }
    };

    public static PreferenceScreen getScreen(SettingsSearchFragment fragment) {
        return fragment.screen;
    }

    public static void filterPreferences(SettingsSearchFragment fragment, String str, PreferenceGroup preferenceGroup) {
        fragment.filterGroup(str, preferenceGroup);
    }

    public static void onPackageChanged(SettingsSearchFragment fragment) {
        fragment.removeCategory();
    }

    // Shows only the leaf preferences whose normalized title contains the query;
    // the group itself is hidden when every leaf in it was hidden.
    private void filterGroup(String str, PreferenceGroup preferenceGroup) {
        int count = preferenceGroup.Q0();
        int hidden = 0;
        for (int i = 0; i < count; i++) {
            Preference preference = preferenceGroup.P0(i);
            if (preference instanceof PreferenceGroup) {
                filterGroup(str, (PreferenceGroup) preference);
            } else {
                String title = preference.D().toString().toLowerCase().replace(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                if (str.isEmpty() || title.contains(str)) {
                    preference.F0(true);
                } else {
                    preference.F0(false);
                    hidden++;
                }
            }
        }
        preferenceGroup.F0(hidden != count);
    }

    private void addSearchMenu() {
        if (!FeatureCheck.isSupported(getContext())) {
            return;
        }
        MenuHelper helper = new MenuHelper(this);
        this.menuHelper = helper;
        helper.bind(addCategory(XorCipher.decodeToString(new byte[]{}, new byte[]{})));
    }

    private void removeCategory() {
        PreferenceCategory preferenceCategory = this.category;
        if (preferenceCategory != null) {
            this.screen.T0(preferenceCategory);
        }
        this.category = null;
    }

    private void addLinkPreferences() {
        Context context = getContext();
        if (context != null) {
            final Intent intent = new Intent(XorCipher.decodeToString(new byte[]{}, new byte[]{}))
                    .setPackage(context.getPackageName())
                    .addFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return;
            }
            PreferenceCategory linksCategory = addCategory(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            linksCategory.B0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            Preference preference = new Preference(context);
            preference.u0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference.E0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference.B0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference.x0(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.L0(preference);
            Preference preference2 = new Preference(context);
            preference2.u0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference2.E0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference2.B0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference2.x0(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.L0(preference2);
            Preference preference3 = new Preference(context);
            preference3.u0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference3.E0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference3.B0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference3.x0(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.L0(preference3);
            Preference preference4 = new Preference(context);
            preference4.u0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference4.E0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference4.B0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference4.x0(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.L0(preference4);
            Preference preference5 = new Preference(context);
            preference5.u0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference5.E0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference5.B0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference5.x0(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.L0(preference5);
            Preference preference6 = new Preference(context);
            preference6.u0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference6.E0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference6.B0(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            preference6.x0(clickedPreference -> {
                startActivity(intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), new String[]{}));
                return true;
            });
            linksCategory.L0(preference6);
        }
    }

    private PreferenceCategory addCategory(String str) {
        PreferenceCategory preferenceCategory = new PreferenceCategory(getContext());
        preferenceCategory.y0(Integer.MAX_VALUE);
        preferenceCategory.E0(str);
        this.screen.L0(preferenceCategory);
        return preferenceCategory;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        MenuHelper helper = this.menuHelper;
        if (helper != null) {
            helper.createMenu(menu);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(this.receiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MenuHelper helper = this.menuHelper;
        if (helper != null) {
            helper.handleItem(menuItem);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        MenuHelper helper = this.menuHelper;
        if (helper != null) {
            helper.release();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        EditText filterBox = (EditText) view.findViewById(IdRes.filter_box);
        filterBox.setVisibility(0);
        filterBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                SettingsSearchFragment.filterPreferences(SettingsSearchFragment.this, editable.toString().toLowerCase().replace(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})), SettingsSearchFragment.getScreen(SettingsSearchFragment.this));
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        View listView = m();
        final int paddingBottom = listView.getPaddingBottom();
        listView.setOnApplyWindowInsetsListener((view1, windowInsets) -> {
            view1.setPadding(view1.getPaddingLeft(), view1.getPaddingTop(), view1.getPaddingRight(), paddingBottom + windowInsets.getSystemWindowInsetBottom());
            return windowInsets.consumeSystemWindowInsets();
        });
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        final IntentFilter intentFilter = new IntentFilter(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        intentFilter.addAction(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        intentFilter.addAction(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        getContext().registerReceiver(this.receiver, intentFilter);
        getContext().registerReceiver(this.receiver, new IntentFilter(XorCipher.decodeToString(new byte[]{}, new byte[]{})));
        this.screen = n().a(getContext());
        z(this.screen);
        addSearchMenu();
        removeCategory();
        addLinkPreferences();
        if (getActivity() == null) {
            return;
        }
        getActivity().setTitle(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }
}
