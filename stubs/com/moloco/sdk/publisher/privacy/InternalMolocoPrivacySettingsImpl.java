// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.publisher.privacy;

import android.content.Context;

/** The publisher's privacy settings, kept for the context's app. */
public final class InternalMolocoPrivacySettingsImpl {
    private final Context context;

    public InternalMolocoPrivacySettingsImpl(Context context) {
        this.context = context;
    }
}
