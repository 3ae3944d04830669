// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.bidtoken.providers;

import java.util.List;

/** All signal sources of a bid token, in order. */
public final class BidTokenProvidersImpl implements BidTokenProviders {
    private final List<BidTokenProvider> providers;

    public BidTokenProvidersImpl(List<BidTokenProvider> providers) {
        this.providers = providers;
    }
}
