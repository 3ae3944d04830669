/*
 * Forwards each call to the static UnityAds API or builds its option objects, so callers work with
 * an instance rather than static calls. It keeps no state of its own. Each result and callback
 * comes straight from the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MediationMetaData;

public class UnityAdsWrapper {

  public boolean isInitialized() {
    return UnityAds.isInitialized();
  }

  public String getVersion() {
    return UnityAds.getVersion();
  }

  public MediationMetaData createMetaData(Context context) {
    return new MediationMetaData(context);
  }

  public void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
    UnityAds.initialize(context, gameId, listener);
  }

  public UnityAdsLoadOptions loadOptions(String placementId) {
    UnityAdsLoadOptions loadOptions = new UnityAdsLoadOptions();
    // The placement id is stored as the object id of the load options; showOptions does the same
    // for the show options.
    loadOptions.setObjectId(placementId);
    return loadOptions;
  }

  public UnityAdsShowOptions showOptions(String placementId) {
    UnityAdsShowOptions showOptions = new UnityAdsShowOptions();
    showOptions.setObjectId(placementId);
    return showOptions;
  }

  /**
   * The parameter named ad is passed as the placement id to UnityAds.load.
   */
  public void loadAd(String ad, UnityAdsLoadOptions loadOptions, IUnityAdsLoadListener listener) {
    UnityAds.load(ad, loadOptions, listener);
  }

  public void showAd(Activity activity, String placementId, UnityAdsShowOptions showOptions, IUnityAdsShowListener listener) {
    UnityAds.show(activity, placementId, showOptions, listener);
  }
}
