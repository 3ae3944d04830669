/*
 * Keeps one lazily created shared instance that starts the Unity Ads SDK through its wrapper. When
 * the wrapper already reports itself initialized, only the listener's completion callback fires;
 * otherwise mediation metadata is committed before the wrapper's initialize runs.
 */
package unnamed;

import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.metadata.MediationMetaData;

public class AdsInitializer {
    public final UnityAdsWrapper unityAdapter = new UnityAdsWrapper();
    public static AdsInitializer instance;

    /**
     * synchronized keeps concurrent first calls from creating two instances.
     */
    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    public void initialize(Context context, String str, IUnityAdsInitializationListener listener) {
        if (this.unityAdapter.isInitialized()) {
            listener.onInitializationComplete();
        } else {
            MediationMetaData metaData = this.unityAdapter.createMetaData(context);
            metaData.setName("");
            metaData.setVersion(this.unityAdapter.getVersion());
            metaData.set("adapter_version", "4.14.0.0");
            metaData.commit();
            this.unityAdapter.initialize(context, str, listener);
        }
    }
}
