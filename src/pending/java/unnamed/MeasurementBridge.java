package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementBridge {

  public MeasurementConnector.MeasurementCallback callback;
  public AppMeasurementSdk sdk;
  public AnalyticsEventForwarder listener;

  public MeasurementBridge(AppMeasurementSdk sdk, MeasurementConnector.MeasurementCallback callback) {
    this.callback = callback;
    this.sdk = sdk;
    this.listener = new AnalyticsEventForwarder(this);
    this.sdk.registerOnMeasurementEventListener(listener);
  }

  public static MeasurementConnector.MeasurementCallback getCallback(MeasurementBridge bridge) {
    return bridge.callback;
  }
}
