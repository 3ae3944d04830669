// Stand-in for the report SDK's client (com.telemetry.report.ReportClient, served by no registry): the members
// ConfigSync calls. No report server is reached, so its store keeps "" (no report data to merge).
package com.telemetry.report;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ReportClient {
    private static final MutableStateFlow<Object> store = StateFlowKt.MutableStateFlow("");
    private static volatile boolean debug;

    private ReportClient() {
    }

    public static void enableDebug() {
        debug = true;
    }

    public static MutableStateFlow<Object> getStore() {
        return store;
    }
}
