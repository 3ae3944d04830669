/*
 * Narrows the base rewarded adapter to the rewarded-interstitial ad experience. The configuration,
 * load callback and component factory go unchanged to the superclass. The only override supplies
 * the experience type that the base class uses when it requests and shows the ad.
 */
package unnamed;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public class RewardedInterstitialAdapter extends BaseRewardedAdapter {
  public RewardedInterstitialAdapter(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                                     MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback,
                                     AdComponentFactory componentFactory) {
    super(mediationRewardedAdConfiguration, mediationAdLoadCallback, componentFactory);
  }

  @Override
  public AdExperienceType getAdExperienceType() {
    return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
  }
}
