// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class PrivacyProvider implements BidTokenProvider {
    private final com.moloco.sdk.internal.services.bidtoken.PrivacyService privacyService;

    public PrivacyProvider(com.moloco.sdk.internal.services.bidtoken.PrivacyService privacyService) {
        this.privacyService = privacyService;
    }
}
