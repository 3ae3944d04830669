/*
 * Loads a banner ad into a given RelativeLayout using the Google Mobile Ads AdView. The
 * constructor builds the AdView from the base class's context and wraps the listener factory.
 * loadAd attaches the view, applies the size, the ad unit id from the settings and the wrapped
 * listener, then starts the request. removeAdView detaches the view again, and both methods do
 * nothing when the container or view is null.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdLoader extends AdLoaderBase {
    public RelativeLayout container;
    public AdView adView;
    public int width;
    public int height;

    public BannerAdLoader(
            Context context,
            RelativeLayout container,
            AdRequestFactory adRequestFactory,
            AdSettings settings,
            int width,
            int height,
            AdEventCallbacks callbacks,
            AdListenerFactory listenerFactory
    ) {
        super(context, settings, adRequestFactory, callbacks);
        this.container = container;
        this.width = width;
        this.height = height;
        this.adView = new AdView(this.context);
        this.listener = new AdListenerWrapper(listenerFactory, this);
    }

    @Override
    public void loadAd(AdRequest request, AdLoadCallback callback) {
        if (container != null && adView != null) {
            container.addView(adView);
            adView.setAdSize(new AdSize(width, height));
            adView.setAdUnitId(settings.getAdUnitId());
            // The cast works because the constructor stores an AdListenerWrapper in listener.
            adView.setAdListener(((AdListenerWrapper) listener).getAdListener());
            adView.loadAd(request);
        }
    }

    public void removeAdView() {
        if (container != null && adView != null) {
            container.removeView(adView);
        }
    }
}
