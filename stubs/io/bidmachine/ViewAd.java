// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine;

import android.content.Context;

import io.bidmachine.models.AdObject;
import io.bidmachine.models.AdObjectParams;

/** An ad shown in a view: it makes the ad object for each load and keeps the one loaded. */
public abstract class ViewAd {
    private final Context context;
    private final AdsType adsType;
    private AdObject loadedAdObject;

    public ViewAd(Context context, AdsType adsType) {
        this.context = context;
        this.adsType = adsType;
    }

    public AdObject getLoadedAdObject() {
        return loadedAdObject;
    }

    public abstract AdObject createAdObject(ContextProvider contextProvider, AdRequest adRequest,
                                            NetworkAdapter networkAdapter, AdObjectParams params,
                                            AdProcessCallback processCallback);
}
