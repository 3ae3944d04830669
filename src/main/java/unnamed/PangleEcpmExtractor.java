package unnamed;

import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;

/** Reads a loaded Pangle ad's price: the eCPM it won at, or null when the ad carries none. */
public final class PangleEcpmExtractor {
    private PangleEcpmExtractor() {
    }

    public static PAGAdEcpmInfo getEcpmInfo(PangleAd ad) {
        PAGRevenueInfo revenueInfo = ad.getPAGRevenueInfo();
        return revenueInfo != null ? revenueInfo.getWinEcpm() : null;
    }
}
