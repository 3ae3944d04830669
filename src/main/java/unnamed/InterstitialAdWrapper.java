/*
 * Loads and shows a full-screen interstitial ad on top of the shared loading logic in
 * AdLoaderBase. The constructor wraps the supplied listener in an AdCallbackHandler, and that
 * handler's load callback receives the load result. Showing needs an ad loaded beforehand;
 * otherwise an error is reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdWrapper extends AdLoaderBase implements ActivityDialog {
   public InterstitialAdWrapper(Context context, AdRequestFactory adRequestFactory, AdSettings adSettings, AdEventCallbacks adEventCallbacks, FullScreenAdListener listener) {
      super(context, adSettings, adRequestFactory, adEventCallbacks);
      this.listener = new AdCallbackHandler(listener, this);
   }

   @Override
   public void loadAd(AdRequest request, AdLoadCallback callback) {
      // Load results go to the AdCallbackHandler's load callback, not to the callback argument.
      InterstitialAd.load(context, settings.getAdUnitId(), request, ((AdCallbackHandler) listener).getLoadCallback());
   }

   @Override
   public void show(Activity activity) {
      // With no ad loaded, nothing is shown; a not-loaded error built from the settings goes to
      // eventCallbacks.
      if (ad != null) {
         ((InterstitialAd) ad).show(activity);
      } else {
         eventCallbacks.handleError(AdErrorFactory.createNotLoadedError(settings));
      }

   }
}
