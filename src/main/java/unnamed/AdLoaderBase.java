package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/** One AdMob ad of a placement: builds the request, loads it through the SDK and keeps the loaded ad. */
public abstract class AdLoaderBase {
    /** Told once the ad has loaded. */
    public interface AdLoadCallback {
        void onAdLoaded();
    }

    public final Context context;
    public final AdSettings settings;
    public final AdRequestFactory adRequestFactory;
    public final AdEventCallbacks eventCallbacks;
    /** The holder of the SDK callbacks that forward to the caller's listener. */
    public Object listener;
    /** The loaded SDK ad, once loaded. */
    public Object ad;
    public AdLoadCallback loadCallback;

    public AdLoaderBase(Context context, AdSettings settings, AdRequestFactory adRequestFactory, AdEventCallbacks eventCallbacks) {
        this.context = context;
        this.settings = settings;
        this.adRequestFactory = adRequestFactory;
        this.eventCallbacks = eventCallbacks;
    }

    public void load(AdLoadCallback callback) {
        loadCallback = callback;
        loadAd(adRequestFactory.createRequest(), callback);
    }

    public abstract void loadAd(AdRequest request, AdLoadCallback callback);

    /** The SDK answered with an ad: keep it and tell the load's callback. */
    public void onLoaded(Object loadedAd) {
        ad = loadedAd;
        if (loadCallback != null) {
            loadCallback.onAdLoaded();
        }
    }
}
