package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd;

/** Holds the full-screen ad a load gave until it is shown. */
public class FullscreenAdHolder {
    public InternalFullscreenAd ad;
}
