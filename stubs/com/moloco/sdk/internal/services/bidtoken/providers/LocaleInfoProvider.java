// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class LocaleInfoProvider implements BidTokenProvider {
    private final com.moloco.sdk.internal.services.LocaleInfoService service;

    public LocaleInfoProvider(com.moloco.sdk.internal.services.LocaleInfoService service) {
        this.service = service;
    }
}
