/*
 * Banner form of the ad view: it builds a sized ad object around a network adapter's banner and
 * later reports the size of the loaded banner. createAdObject narrows the generic request to a
 * BannerRequest and hands off to createBannerAdObject, which takes the width and height from the
 * request's size or from params. getBannerSize reads those dimensions back from the loaded object.
 */
package unnamed;

import android.content.Context;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsType;
import io.bidmachine.BannerAdSize;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.ViewAd;
import io.bidmachine.ViewAdObject;
import io.bidmachine.banner.BannerRequest;
import io.bidmachine.models.AdObject;
import io.bidmachine.models.AdObjectParams;
import io.bidmachine.unified.UnifiedBannerAd;

public final class BannerViewAd extends ViewAd {
    
    /**
     * Initialize new banner ad
     *
     * @param context context which use for ad initialize
     */
    public BannerViewAd(Context context) {
        super(context, AdsType.Banner);
    }

    /**
     * Return {@link BannerAdSize} which is banner size in loaded banner ad object
     */
    public BannerAdSize getBannerSize() {
        // The cast holds for objects from createBannerAdObject, which builds only ViewAdObject
        // instances; with nothing loaded the method returns null.
        ViewAdObject viewAdObject = (ViewAdObject) getLoadedAdObject();
        if (viewAdObject != null) {
            int width = viewAdObject.getWidth();
            int height = viewAdObject.getHeight();
            // The request must be a BannerRequest, the same type createAdObject casts to; any
            // other type throws ClassCastException here.
            BannerRequest bannerRequest = (BannerRequest) viewAdObject.getAdRequest();
            
            BannerAdSize bannerAdSize = bannerRequest.getBannerAdSize();
            // An adaptive request reports the loaded width and height as a new adaptive size; for
            // a fixed request firstFixedOrNull is asked for a fixed size with those same
            // dimensions.
            return bannerAdSize.isAdaptive()
                    ? BannerAdSize.adaptive(width, height)
                    : BannerAdSize.firstFixedOrNull(width, height);
        }
        return null;
    }

    @Override
    public AdObject createAdObject(
            ContextProvider contextProvider,
            AdRequest adRequest,
            NetworkAdapter networkAdapter,
            AdObjectParams params,
            AdProcessCallback processCallback
    ) {
        return createBannerAdObject(
                contextProvider,
                (BannerRequest) adRequest,
                networkAdapter,
                params,
                processCallback
        );
    }

    public ViewAdObject createBannerAdObject(
            ContextProvider contextProvider,
            BannerRequest bannerRequest,
            NetworkAdapter networkAdapter,
            AdObjectParams params,
            AdProcessCallback processCallback
    ) {
        UnifiedBannerAd unifiedBannerAd = networkAdapter.createBanner();
        // When createBanner gives null, no ad object is built and null goes back through
        // createAdObject to its caller.
        if (unifiedBannerAd == null) {
            return null;
        } else {
            ViewAdObject adObject = new ViewAdObject<>(
                    contextProvider,
                    processCallback,
                    bannerRequest,
                    params,
                    unifiedBannerAd
            );
            BannerAdSize bannerAdSize = bannerRequest.getBannerAdSize();
            // Adaptive banners set the width measure mode to Match and take width and height from
            // params; fixed banners take the exact dimensions of the requested size.
            if (bannerAdSize.isAdaptive()) {
                adObject.setWidthMeasureMode(ViewAdObject.MeasureMode.Match);
                adObject.setWidth(params.getWidth());
                adObject.setHeight(params.getHeight());
            } else {
                adObject.setWidth(bannerAdSize.getWidth());
                adObject.setHeight(bannerAdSize.getHeight());
            }
            return adObject;
        }
    }

}
