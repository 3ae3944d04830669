/*
 * Tracks an ad's events by preparing the event list taken from the ad's display.
 */
package unnamed;

import com.explorestack.protobuf.adcom.Ad;

public class AdEventsTracker extends BaseEventsTracker {

   public AdEventsTracker(Ad ad) {
      super(ad);
      this.prepareEvents(ad.getDisplay().getEventList());
   }
}
