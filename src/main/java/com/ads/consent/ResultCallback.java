/*
 * Adapter that CheckOrRequestJob passes to AppCoordinator.displayAd: onLoaded calls onSuccess and
 * onFailed calls onFailure. In awaitConsent these callbacks complete the shared deferred with true
 * or false.
 */
package com.ads.consent;

import kotlin.jvm.functions.Function0;

import unnamed.AdCallback;
import unnamed.BaseOverlay;
import unnamed.TextPair;
import unnamed.XorCipher;

public final class ResultCallback implements AdCallback {
    public final Function0 onFailure;
    public final Function0 onSuccess;

    /**
     * The failure callback comes first, so the parameter order differs from the order of the field
     * declarations.
     */
    public ResultCallback(Function0 function0, Function0 function02) {
        this.onFailure = function0;
        this.onSuccess = function02;
    }

    @Override
    public void onLoaded(BaseOverlay baseOverlay) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.onSuccess.invoke();
    }

    @Override
    public void onFailed(BaseOverlay baseOverlay, TextPair textPair) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.onFailure.invoke();
    }
}
