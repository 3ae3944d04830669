// Stands in for Launcher3's com.android.launcher3.settings.SettingsActivity (the launcher host's settings screen, served
// by no registry): an activity that shows the settings fragment whose class name its intent hands it as an extra.
package com.android.launcher3.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fragmentName = fragmentName(getIntent());
        if (savedInstanceState == null && fragmentName != null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }
    }

    /** The extra that names a fragment class, if any. */
    private String fragmentName(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                try {
                    if (Fragment.class.isAssignableFrom(Class.forName((String) value, false, getClassLoader()))) {
                        return (String) value;
                    }
                } catch (ClassNotFoundException e) {
                    // not a class name
                }
            }
        }
        return null;
    }
}
