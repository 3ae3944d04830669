package unnamed;

import kotlin.TuplesKt;

public final class AnalyticsTracker {
   public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
   public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

   public final void track(String value) {
      DelegatingAdsFacade.INSTANCE.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.mapOf(TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), value)));
   }
}
