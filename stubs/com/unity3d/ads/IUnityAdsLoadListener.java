// Stands in for Unity Ads (com.unity3d.ads:unity-ads), which no configured registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);
}
