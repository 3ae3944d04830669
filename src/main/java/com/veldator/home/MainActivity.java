/*
 * Hosts the home screen: the constructor passes a layout to BaseActivity, and initView places a
 * lazily created HomeFragment into the binding's frame layout, runs a launch hook and attaches the
 * view-host manager. A position extra from the starting intent, or from any later intent delivered
 * to onNewIntent, is logged and handed to the fragment as a pending position.
 */
package com.veldator.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import unnamed.AndroidHelpers;
import unnamed.XorCipher;
import unnamed.HomeLaunchHook;
import unnamed.LazyValue;
import unnamed.LayoutResources;
import unnamed.Logger2;
import unnamed.FrameLayoutBinding;
import unnamed.LazyFactory;
import unnamed.BaseActivity;
import unnamed.HomeFragment;
import unnamed.ViewHostManager;

public final class MainActivity extends BaseActivity {
    public static final HomeFragment createMainFragment() {
        return new HomeFragment();
    }

    public MainActivity() {
        super(LayoutResources.activity_mian);
    }

    /**
     * Lazy, so the fragment is created on the first getMainFragment call and that same instance is
     * reused afterwards.
     */
    public final LazyValue mainFragment = LazyFactory.lazy(() -> createMainFragment());


    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Runs before the fragment is placed, so the pending position is already set on the
        // instance that is then added.
        handleIntent(intent);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        HomeFragment homeFragment = this.getMainFragment();
        // The binding must be a FrameLayoutBinding or this cast throws ClassCastException.
        int containerId = ((FrameLayoutBinding) this.getBinding()).frameLayout.getId();
        String hhh = HomeFragment.class.getSimpleName();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.replaceFragment(fragmentManager, homeFragment, containerId, hhh);
        HomeLaunchHook.INSTANCE.run();
        ViewHostManager.attach(this);
    }

    public final HomeFragment getMainFragment() {
        return (HomeFragment) this.mainFragment.getValue();
    }


    public final void handleIntent(Intent intent) {
        // Falls back to -1 when the intent carries no such extra.
        int position = intent.getIntExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{})
                ,-1);
        String logTag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String logMessage = XorCipher.decodeToString(new byte[]{}, new byte[]{}) + position;
        Logger2.d(logTag, logMessage);
        this.getMainFragment().setPendingPosition(position);
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        if (newIntent != null) {
            this.handleIntent(newIntent);
        }

    }
}
