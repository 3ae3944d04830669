// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.configs;

/** Where and how often the SDK reports its operational metrics. */
public final class OperationalMetricsConfig {
    private final String url;
    private final long pollingIntervalSeconds;

    public OperationalMetricsConfig(String url, long pollingIntervalSeconds) {
        this.url = url;
        this.pollingIntervalSeconds = pollingIntervalSeconds;
    }
}
