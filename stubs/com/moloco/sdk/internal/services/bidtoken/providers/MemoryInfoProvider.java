// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.services.bidtoken.providers;

public final class MemoryInfoProvider implements BidTokenProvider {
    private final android.app.ActivityManager activityManager;

    public MemoryInfoProvider(android.app.ActivityManager activityManager) {
        this.activityManager = activityManager;
    }
}
