package com.obmeren.app;

import com.consent.gate.ConsentGate;

import unnamed.AdLoadListener;
import androidx.activity.OnBackPressedCallback;
import unnamed.XorCipher;

public final class ExitBackCallback extends OnBackPressedCallback {
    public int pressCount;
    public final SplashActivity splashActivity;

    public ExitBackCallback(SplashActivity splashActivity) {
        super(true);
        this.splashActivity = splashActivity;
    }

    public static void forwardResult(ExitBackCallback callback, SplashActivity splashActivity, String result) {
        onConsentResult(callback, splashActivity, result);
    }

    public static final void onConsentResult(ExitBackCallback callback, SplashActivity splashActivity, String result) {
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
        int pressCount = this.pressCount + 1;
        this.pressCount = pressCount;
        String placement = XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        ConsentGate consentGate = ConsentGate.companion.getInstance();
        SplashActivity splashActivity = this.splashActivity;
        AdLoadListener listener = result -> forwardResult(this, splashActivity, (String) result);
        consentGate.requestThenRun(splashActivity, placement, listener, () -> onConsentDismissed(splashActivity));
    }
}
