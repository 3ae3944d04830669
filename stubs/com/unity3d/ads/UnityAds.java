// Stands in for Unity Ads (com.unity3d.ads:unity-ads), which no configured registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Initializes once; a load answers loaded; a show of a loaded placement starts, then completes. */
public final class UnityAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getVersion() {
        return "4.14.0";
    }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        MAIN.post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }

    public static void load(String placementId, UnityAdsLoadOptions options, IUnityAdsLoadListener listener) {
        MAIN.post(() -> {
            loaded.add(placementId);
            if (listener != null) {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        MAIN.post(() -> {
            if (listener == null) {
                loaded.remove(placementId);
                return;
            }
            if (!loaded.remove(placementId)) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
