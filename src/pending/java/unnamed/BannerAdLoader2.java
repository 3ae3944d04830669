package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdLoader2 extends BaseAdLoader {
    public AdView adView;
    public RelativeLayout container;
    public int adHeight;
    public int adWidth;

    public BannerAdLoader2(
            Context context,
            RelativeLayout container,
            AdUnitConfig config,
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
        adLoaderListener = new AdListenerWrapper(adListenerFactory, this);
    }

    @Override
    public void loadAd(AdRequest adRequest, AdLoadCallback adLoadCallback) {
        if (container != null && adView != null) {
            container.addView(adView);
            adView.setAdSize(new AdSize(adWidth, adHeight));
            adView.setAdUnitId(adUnitConfig.getAdUnitId());
            adView.setAdListener(((AdListenerWrapper) adLoaderListener).getAdListener());
            adView.loadAd(adRequest);
        }
    }

    public void destroy() {
        if (container != null && adView != null) {
            container.removeView(adView);
        }
    }
}
