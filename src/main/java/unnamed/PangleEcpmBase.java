package unnamed;

import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;

/**
 * Holds a Pangle ad object and applies its eCPM as the scale.
 */
public abstract class PangleEcpmBase extends BaseOverlay {
    public Object ad;

    public PangleEcpmBase(AdConfig2 cfg) {
        super(cfg);
        setDelayed(true);
    }

    /** Stores the ad object and reads its eCPM when one is given. */
    public final void setAd(Object ad) {
        this.ad = ad;
        if (ad != null) {
            applyEcpmFromAd();
        }
    }

    public PAGAdEcpmInfo ecpmInfo;

    public final PAGAdEcpmInfo getEcpmInfo() {
        return ecpmInfo;
    }

    public final void setEcpmInfo(PAGAdEcpmInfo ecpmInfo) {
        this.ecpmInfo = ecpmInfo;
    }

    public final void applyEcpmFromAd() {
        Object current = ad;
        PAGAdEcpmInfo info;
        if (current instanceof PangleAd) {
            info = PangleEcpmExtractor.getEcpmInfo((PangleAd) current);
        } else {
            info = null;
        }
        if (info == null) return;
        String cpm = info.getCpm();
        // A cpm string that does not parse counts as 0
        Double parsed = kotlin.text.StringsKt.toDoubleOrNull(cpm);
        double rawCpm = parsed != null ? parsed : 0.0;
        setScale(rawCpm);
    }
}
