// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class ContextInfoProvider implements BidTokenProvider {
    private final android.content.Context context;

    public ContextInfoProvider(android.content.Context context) {
        this.context = context;
    }
}
