/*
 * Forwards ad events to a mediation interstitial listener, passing the stored adapter with every
 * callback so the listener can tell which adapter raised it.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class InterstitialEventDispatcher {
    public InterstitialEventDispatcher(
            MediationInterstitialListener mediationInterstitialListener,
            MediationInterstitialAdapter mediationInterstitialAdapter) {
        this.listener = mediationInterstitialListener;
        this.adapter = mediationInterstitialAdapter;
    }

    public void dispatchEvent(com.google.ads.mediation.unity.UnityAdsAdapterUtils.AdEvent interstitialEvent) {
        // A null listener makes every event a no-op instead of throwing a NullPointerException.
        if (this.listener == null) {
            return;
        }

        // Each handled event maps to exactly one listener callback, and events without a case here
        // are silently ignored.
        switch (interstitialEvent) {
            case LOADED:
                this.listener.onAdLoaded(this.adapter);
                break;
            case CLICKED:
                this.listener.onAdClicked(this.adapter);
                break;
            case OPENED:
                this.listener.onAdOpened(this.adapter);
                break;
            case CLOSED:
                this.listener.onAdClosed(this.adapter);
                break;
            case LEFT_APPLICATION:
                this.listener.onAdLeftApplication(this.adapter);
                break;
        }
    }

    public final MediationInterstitialListener listener;
    public final MediationInterstitialAdapter adapter;
}
