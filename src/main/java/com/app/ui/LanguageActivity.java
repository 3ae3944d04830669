/*
 * Hosts a LanguageFragment. BaseActivity inflates the language layout, and onScreenCreated places
 * a new fragment into the binding's root view, tagged with the fragment's simple class name.
 */
package com.app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import unnamed.ActivityLanguageArchBinding;
import unnamed.AndroidHelpers;
import unnamed.BaseActivity;
import unnamed.LanguageFragment;
import unnamed.LayoutIds;
import unnamed.XorCipher;

public final class LanguageActivity extends BaseActivity {

    public LanguageActivity() {
        super(LayoutIds.activity_language_arch);
    }

    @Override
    public void onScreenCreated(Bundle savedInstanceState) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        LanguageFragment fragment = new LanguageFragment();
        // The root view of the binding serves as the fragment container, so its id, not a child's,
        // is passed on.
        int containerId = ((ActivityLanguageArchBinding) getBinding()).getRoot().getId();
        String tag = LanguageFragment.class.getSimpleName();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.replaceFragment(supportFragmentManager, fragment, containerId, tag);
    }
}
