/*
 * Ad listener that adds show-failure reporting, with code and message, and an impression
 * notification.
 */
package unnamed;

public interface FullScreenAdListener extends BaseAdListener {
   void onAdFailedToShow(int errorCode, String message);

   void onAdImpression();
}
