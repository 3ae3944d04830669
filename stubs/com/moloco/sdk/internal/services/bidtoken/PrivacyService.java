// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.bidtoken;

import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl;

/** The privacy signals of a bid token, read from the privacy settings. */
public final class PrivacyService {
    private final InternalMolocoPrivacySettingsImpl settings;

    public PrivacyService(InternalMolocoPrivacySettingsImpl settings) {
        this.settings = settings;
    }
}
