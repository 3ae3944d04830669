package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

/** An adapter that loads AdMob ads by placement and shows the loaded ones. */
public interface AdLoader {
    void loadInterstitialAd(Context context, AdSettings settings, FullScreenAdListener listener);

    void loadRewardedAd(Context context, AdSettings settings, RewardedAdListener listener);

    void loadBannerAd(Context context, RelativeLayout container, AdSettings settings, int width, int height, AdListenerFactory listener);

    void show(Activity activity, String placementId);
}
