/*
 * Loads and shows a Google Mobile Ads rewarded ad. RewardedAdCallbacks, built from the given
 * listener and this wrapper, supplies both the load and the show callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdWrapper2 extends AdLoaderBase implements ActivityDialog {
   public RewardedAdWrapper2(Context context, AdRequestFactory requestFactory, AdSettings adSettings, AdEventCallbacks eventCallbacks, RewardedAdListener listener) {
      super(context, adSettings, requestFactory, eventCallbacks);
      this.listener = new RewardedAdCallbacks(listener, this);
   }

   @Override
   public void loadAd(AdRequest request, AdLoadCallback loadCallback) {
      // Uses the stored context and the ad unit id from settings.
      RewardedAd.load(this.context, this.settings.getAdUnitId(), request, ((RewardedAdCallbacks)this.listener).getLoadCallback());
   }

   @Override
   public void show(Activity activity) {
      Object loadedAd = this.ad;
      // With no ad held, a not-loaded error built from the settings goes to eventCallbacks.
      if (loadedAd != null) {
         ((RewardedAd)loadedAd).show(activity, ((RewardedAdCallbacks)this.listener).getShowCallback());
      } else {
         this.eventCallbacks.handleError(AdErrorFactory.createNotLoadedError(this.settings));
      }
   }
}
