// Stands in for the Vungle/Liftoff Monetize SDK (com.vungle:vungle-ads), which no configured registry serves: only the
// members the app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** One ad of a placement: a load answers loaded; a loaded full-screen ad plays once, then ends. */
public abstract class BaseAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private BaseAdListener adListener;
    private boolean loaded;

    protected BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public Context getContext() {
        return context;
    }

    public String getPlacementId() {
        return placementId;
    }

    public BaseAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean canPlayAd() {
        return loaded;
    }

    public void load(String adMarkup) {
        MAIN.post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
    }

    /** Plays the loaded ad: it starts, is seen, [whilePlaying] runs, then it ends; unloaded, it fails to play. */
    void play(Runnable whilePlaying) {
        boolean ready = loaded;
        loaded = false;
        MAIN.post(() -> {
            if (adListener == null) {
                return;
            }
            if (!ready) {
                adListener.onAdFailedToPlay(this, new VungleError(VungleError.AD_NOT_LOADED, "Ad is not loaded for " + placementId));
                return;
            }
            adListener.onAdStart(this);
            adListener.onAdImpression(this);
            if (whilePlaying != null) {
                whilePlaying.run();
            }
            adListener.onAdEnd(this);
        });
    }
}
