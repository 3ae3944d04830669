// Stands in for com.android.launcher3.u, quickstep's app transition manager (QuickstepTransitionManager) under its
// shrunk name (the launcher host, not served by the registries): it keeps the animation provider handed in until
// the caller's signal cancels it; the stand-in starts no remote animations, so nothing asks the provider.
package com.android.launcher3;

import android.os.CancellationSignal;

import unnamed.AnimatorFactory;

public class u {

    private AnimatorFactory provider;

    /** Sets the provider of the next remote animation (setRemoteAnimationProvider). */
    public void R(AnimatorFactory factory, CancellationSignal cancellationSignal) {
        provider = factory;
        cancellationSignal.setOnCancelListener(() -> {
            if (provider == factory) {
                provider = null;
            }
        });
    }
}
