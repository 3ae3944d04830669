// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine;

import io.bidmachine.models.AdObject;
import io.bidmachine.models.AdObjectParams;
import io.bidmachine.unified.UnifiedBannerAd;

/** An ad object shown in a view: the request it answers, the network's ad and its measured size. */
public class ViewAdObject<R extends AdRequest, U extends UnifiedBannerAd> extends AdObject {
    public enum MeasureMode { Exactly, Match }

    private final ContextProvider contextProvider;
    private final AdProcessCallback processCallback;
    private final R adRequest;
    private final AdObjectParams params;
    private final U unifiedAd;
    private MeasureMode widthMeasureMode = MeasureMode.Exactly;
    private int width;
    private int height;

    public ViewAdObject(ContextProvider contextProvider, AdProcessCallback processCallback, R adRequest,
                        AdObjectParams params, U unifiedAd) {
        this.contextProvider = contextProvider;
        this.processCallback = processCallback;
        this.adRequest = adRequest;
        this.params = params;
        this.unifiedAd = unifiedAd;
    }

    public R getAdRequest() {
        return adRequest;
    }

    public void setWidthMeasureMode(MeasureMode mode) {
        this.widthMeasureMode = mode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
