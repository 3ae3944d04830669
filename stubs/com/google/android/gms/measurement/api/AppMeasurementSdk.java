// Stand-in for Google Analytics for Firebase's AppMeasurementSdk (play-services-measurement-sdk-api, not served):
// the event-listener member MeasurementBridge calls; it keeps the listeners (no measurement runs here to call them).
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementSdk {
    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }

    private final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        listeners.add(listener);
    }
}
