/*
 * Singleton that reports one string value as an analytics event through DelegatingAdsFacade, with
 * the event name, parameter key and tag produced by XorCipher.decodeToString.
 */
package unnamed;

import kotlin.TuplesKt;

public final class AnalyticsTracker {
   public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
   public static final String TAG = XorCipher.decodeToString(new byte[]{}, new byte[]{});

   public final void track(String value) {
      DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), value)));
   }
}
