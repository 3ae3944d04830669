// Stands in for Unity Ads (com.unity3d.ads:unity-ads), which no configured registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.unity3d.ads;

/** Options of a load or show: the object id the caller tags it with. */
public class UnityAdsBaseOptions {
    private String objectId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
