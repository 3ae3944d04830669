/*
 * Joins the generic fullscreen present listener and the GAM network's internal one into a single
 * type.
 */
package unnamed;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;

public interface GamFullscreenPresentListener extends FullscreenPresentListener, InternalGAMFullscreenAdPresentListener {
}
