/*
 * Handles the system back gesture on the splash screen. When the activity's AdManager reports no
 * ad ready, it closes ads at once. Otherwise it counts the press and shows the ConsentHelper
 * dialog. The dialog's result closes ads only once the count has reached three, and dismissing the
 * dialog closes ads in every case. pressCount is the only state and nothing here resets it, so it
 * keeps growing for the callback's lifetime.
 */
package com.obmeren.app;

import com.app.consent.ConsentHelper;

import unnamed.AdLoadListener;
import androidx.activity.OnBackPressedCallback;
import unnamed.XorCipher;

public final class ExitBackCallback extends OnBackPressedCallback {
    /**
     * Back presses that got past the ad-ready check; onConsentResult compares it with 3.
     */
    public int pressCount;
    public final SplashActivity splashActivity;

    public ExitBackCallback(SplashActivity splashActivity) {
        // Registered enabled, so every back press comes here instead of the default finish.
        super(true);
        this.splashActivity = splashActivity;
    }

    public static void forwardResult(ExitBackCallback callback, SplashActivity splashActivity, String result) {
        onConsentResult(callback, splashActivity, result);
    }

    public static final void onConsentResult(ExitBackCallback callback, SplashActivity splashActivity, String result) {
        // Example: the first and second presses leave the count at 1 and 2, so their results do
        // nothing. The third press makes it 3, and its result closes ads. The result string itself
        // is ignored.
        if (callback.pressCount >= 3) {
            SplashActivity.getAdHelper(splashActivity).closeAds();
        }
    }

    public static final void onConsentDismissed(SplashActivity splashActivity) {
        SplashActivity.getAdHelper(splashActivity).closeAds();
    }

    @Override
    public void handleOnBackPressed() {
        if (!SplashActivity.getAdHelper(this.splashActivity).isAdReady()) {
            SplashActivity.getAdHelper(this.splashActivity).closeAds();
            return;
        }
        // Incremented before the dialog is shown, so the result callback sees a count that
        // includes this press.
        int pressCount = this.pressCount + 1;
        this.pressCount = pressCount;
        String placement = XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        ConsentHelper consentGate = ConsentHelper.getInstance();
        SplashActivity splashActivity = this.splashActivity;
        AdLoadListener<String> listener = result -> forwardResult(this, splashActivity, result);
        consentGate.showConsentDialog(splashActivity, placement, false, listener, () -> onConsentDismissed(splashActivity));
    }
}
