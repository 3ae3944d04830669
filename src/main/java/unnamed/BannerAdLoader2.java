/*
 * Shows an AdMob banner. The constructor stores the container and the size, then creates an AdView
 * and an AdListenerWrapper. Later, loadAd adds the view to the container, sets its size, the ad
 * unit id from settings and the wrapped listener, then requests the ad. destroy removes the view
 * from the container.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdLoader2 extends AdLoaderBase {
    public AdView adView;
    public RelativeLayout container;
    public int adHeight;
    public int adWidth;

    public BannerAdLoader2(
            Context context,
            RelativeLayout container,
            AdRequestFactory config,
            AdSettings adSettings,
            int width,
            int height,
            AdEventCallbacks eventCallback,
            AdListenerFactory adListenerFactory) {
        super(context, adSettings, config, eventCallback);

        this.container = container;
        this.adWidth = width;
        this.adHeight = height;

        adView = new AdView(this.context);
        listener = new AdListenerWrapper(adListenerFactory, this);
    }

    @Override
    public void loadAd(AdRequest adRequest, AdLoadCallback adLoadCallback) {
        if (container != null && adView != null) {
            container.addView(adView);
            adView.setAdSize(new AdSize(adWidth, adHeight));
            adView.setAdUnitId(settings.getAdUnitId());
            // The cast relies on the constructor having set listener to an AdListenerWrapper.
            adView.setAdListener(((AdListenerWrapper) listener).getAdListener());
            adView.loadAd(adRequest);
        }
    }

    public void destroy() {
        if (container != null && adView != null) {
            container.removeView(adView);
        }
    }
}
