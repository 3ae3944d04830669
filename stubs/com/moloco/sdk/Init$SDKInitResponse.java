// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk;

/** The SDK init response message: the operational-metrics part is optional. */
public final class Init$SDKInitResponse {
    private final OperationalMetricsConfig operationalMetricsConfig;

    public Init$SDKInitResponse(OperationalMetricsConfig operationalMetricsConfig) {
        this.operationalMetricsConfig = operationalMetricsConfig;
    }

    public boolean hasOperationalMetricsConfig() {
        return operationalMetricsConfig != null;
    }

    public OperationalMetricsConfig getOperationalMetricsConfig() {
        return operationalMetricsConfig;
    }

    public static final class OperationalMetricsConfig {
        private final String url;
        private final int pollingIntervalSeconds;

        public OperationalMetricsConfig(String url, int pollingIntervalSeconds) {
            this.url = url;
            this.pollingIntervalSeconds = pollingIntervalSeconds;
        }

        public String getUrl() {
            return url;
        }

        public int getPollingIntervalSeconds() {
            return pollingIntervalSeconds;
        }
    }
}
