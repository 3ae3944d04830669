/*
 * Relays measurement events to the callback held by a MeasurementBridge: each accepted event's
 * name, timestamp and original params bundle are packed into a fresh Bundle and passed to
 * onMessageTriggered with the code 3.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
   public final MeasurementBridge bridge;

   public AnalyticsEventForwarder(MeasurementBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
      // An event with a null origin, or whose name StringValidator.isValid rejects, is dropped and
      // the callback is never reached.
      if(origin != null && StringValidator.isValid(name)) {
         Bundle message = new Bundle();
         message.putString("name", name);
         message.putLong("timestampInMillis", timestampInMillis);
         message.putBundle("params", params);
         MeasurementBridge.getCallback(this.bridge).onMessageTriggered(3, message);
      }

   }
}
