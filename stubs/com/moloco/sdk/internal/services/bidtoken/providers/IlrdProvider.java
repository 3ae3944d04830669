// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class IlrdProvider implements BidTokenProvider {
    private final kotlin.jvm.functions.Function0<com.moloco.sdk.internal.ilrd.IlrdService> eventTracker;

    public IlrdProvider(kotlin.jvm.functions.Function0<com.moloco.sdk.internal.ilrd.IlrdService> eventTracker) {
        this.eventTracker = eventTracker;
    }
}
