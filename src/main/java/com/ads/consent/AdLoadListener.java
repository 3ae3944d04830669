/*
 * Listener handed to AdLoader2 for one ad unit. On each outcome it first calls the base handler,
 * then logs with the unit name. It then launches a coroutine in the view model's scope that sends
 * ResultState.Empty on the view model's channel. onFailed launches EmitOnLoaded and onFinished
 * launches EmitOnFailed, and both send the same Empty value, so collectors of events see one kind
 * of event either way.
 */
package com.ads.consent;

import androidx.lifecycle.ViewModelKt;
import unnamed.AdAdapterCallback;
import unnamed.BaseOverlay;
import unnamed.CoroutineLauncher;
import unnamed.Interpolators2;
import unnamed.Logger2;
import unnamed.TextPair;
import unnamed.XorCipher;

public final class AdLoadListener extends AdAdapterCallback {
    /**
     * Used only to add the unit name to the log lines.
     */
    public final String adUnit;
    public final ConsentViewModel viewModel;

    public AdLoadListener(String str, ConsentViewModel consentViewModel) {
        this.adUnit = str;
        this.viewModel = consentViewModel;
    }

    @Override
    public void onFailed(BaseOverlay baseOverlay, TextPair textPair) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        super.onFailed(baseOverlay, textPair);
        Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.adUnit);
        // The channel has no buffer, so its send must be able to suspend. Launching a coroutine
        // here lets the callback return right away instead of waiting for a collector.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), Interpolators2.getSpringSpec().getImmediate(), null, new EmitOnLoaded(this.viewModel, null), 2, null);
    }

    @Override
    public void onFinished(BaseOverlay baseOverlay) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        super.onFinished(baseOverlay);
        Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.adUnit);
        // Launched in the same way as in onFailed, so it also runs on the view model scope and
        // ends when that scope is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), Interpolators2.getSpringSpec().getImmediate(), null, new EmitOnFailed(this.viewModel, null), 2, null);
    }
}
