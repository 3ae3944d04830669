/*
 * Turns the init response's operational-metrics section into an OperationalMetricsConfig, using
 * the URL and polling interval in seconds when the section is present and
 * OperationalMetricsConfigs.defaultConfig() when it is absent.
 */
package com.moloco.sdk.internal.services.config.handlers;

import com.moloco.sdk.Init$SDKInitResponse;
import com.moloco.sdk.internal.configs.OperationalMetricsConfig;
import com.moloco.sdk.internal.configs.OperationalMetricsConfigs;

/**
 * Handles operational metrics configuration from SDK initialization response.
 */
public final class OperationalMetricsConfigHandler implements ConfigHandler {

    /**
     * Reports OperationalMetricsConfig as the type this handler produces, matching what handle
     * returns.
     */
    @Override
    public Class getConfigClass() {
        return OperationalMetricsConfig.class;
    }

    @Override
    public OperationalMetricsConfig handle(Init$SDKInitResponse initResponse) {
        return initResponse.hasOperationalMetricsConfig()
            ? new OperationalMetricsConfig(initResponse.getOperationalMetricsConfig().getUrl(), initResponse.getOperationalMetricsConfig().getPollingIntervalSeconds())
            : OperationalMetricsConfigs.defaultConfig();
    }
}
