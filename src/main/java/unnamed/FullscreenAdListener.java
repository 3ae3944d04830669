/*
 * Joins the base ad callbacks and fullscreen presentation callbacks into one listener type.
 */
package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;

public interface FullscreenAdListener extends BaseAdListener, InternalFullscreenAdPresentListener {
}
