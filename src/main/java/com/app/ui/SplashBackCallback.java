/*
 * Passes every back press to CheckoutListener.handleBack. The callback is enabled from
 * construction, so the default back behaviour is skipped while it stays registered.
 */
package com.app.ui;

import androidx.activity.OnBackPressedCallback;

import com.flow.checkout.CheckoutListener;

public final class SplashBackCallback extends OnBackPressedCallback {

    public final CheckoutListener checkout;

    public SplashBackCallback(CheckoutListener checkout) {
        super(true);
        this.checkout = checkout;
    }

    @Override
    public void handleOnBackPressed() {
        checkout.handleBack();
    }
}
