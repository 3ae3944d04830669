package com.flow.checkout;

import androidx.fragment.app.FragmentActivity;

import com.telnerio.checkout.CheckoutFragment;

import unnamed.CheckoutItem;

/**
 * The wallpaper detail host's controller (com.app.ui.SplashActivity): shows the detail of one item
 * (CheckoutFragment) in the host's container; back, from the host or the detail's back button, leaves the host.
 */
public final class CheckoutListener {
    private final CheckoutItem item;
    private FragmentActivity activity;
    private int containerId;

    public CheckoutListener(CheckoutItem item) {
        this.item = item;
    }

    public void attachTo(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void start() {
        CheckoutFragment fragment = CheckoutFragment.Companion.newInstance(item);
        fragment.setListener(this);
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public void handleBack() {
        activity.finish();
    }
}
