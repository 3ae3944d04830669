/*
 * Abstract ad-provider contract with key-based checks for whether an ad can show or is loading,
 * plus loaders for banner, interstitial and rewarded ads.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

public abstract class AdProvider2 {
    public abstract boolean canShow(String str);

    public abstract boolean isLoading(String str);

    public abstract void loadBanner(Context context, String str, Map map, LifecycleOwner lifecycleOwner, AdCallback adCallback);

    public abstract void loadInterstitial(Context context, String str, Map map, LifecycleOwner lifecycleOwner, AdCallback adCallback);

    /**
     * The rewarded loader takes an ActivityProvider and a SystemStateListener, while the other
     * loaders take a Context and an AdCallback.
     */
    public abstract void loadRewarded(String str, String str2, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions adDisplayOptions, Map map, SystemStateListener systemStateListener);
}
