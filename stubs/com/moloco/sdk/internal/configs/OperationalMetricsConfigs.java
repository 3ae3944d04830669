// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.internal.configs;

public final class OperationalMetricsConfigs {
    private OperationalMetricsConfigs() {
    }

    /** No endpoint: metrics are not reported. */
    public static OperationalMetricsConfig defaultConfig() {
        return new OperationalMetricsConfig("", 0);
    }
}
