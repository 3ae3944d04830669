/*
 * Connects an AppMeasurementSdk to an AnalyticsConnectorListener by registering an
 * AnalyticsEventForwarder built on this bridge; getCallback reads a bridge's listener.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class MeasurementBridge {

  public AnalyticsConnector.AnalyticsConnectorListener callback;
  public AppMeasurementSdk sdk;
  public AnalyticsEventForwarder listener;

  public MeasurementBridge(AppMeasurementSdk sdk, AnalyticsConnector.AnalyticsConnectorListener callback) {
    this.callback = callback;
    this.sdk = sdk;
    // Both fields are assigned before the forwarder is created and registered, so it sees them
    // already set.
    this.listener = new AnalyticsEventForwarder(this);
    this.sdk.registerOnMeasurementEventListener(listener);
  }

  public static AnalyticsConnector.AnalyticsConnectorListener getCallback(MeasurementBridge bridge) {
    return bridge.callback;
  }
}
