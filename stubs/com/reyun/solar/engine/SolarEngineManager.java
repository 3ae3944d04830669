// Stand-in for the SolarEngine SDK's entry (com.reyun.solar.engine.SolarEngineManager, served by no registry):
// the members AttributionManager2 and AdImpressionTracker call. No SolarEngine server is reached: initializing
// completes with code 0 and the attribution listener hears that attribution failed; impressions are sent nowhere.
package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.infos.SEAdImpEventModel;

public class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private String appKey;
    private String channel;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String appKey) {
        this.appKey = appKey;
        com.reyun.solar.engine.core.SolarEngine.getInstance().setContext(context);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        this.appKey = appKey;
        com.reyun.solar.engine.core.SolarEngine.getInstance().setContext(context);
        if (callback != null) callback.onInitializationCompleted(0);
        OnAttributionListener listener = config != null ? config.getOnAttributionListener() : null;
        if (listener != null) listener.onAttributionFail(ATTRIBUTION_UNREACHABLE);
    }

    // the code an attribution request ends with when the server can't be reached
    private static final int ATTRIBUTION_UNREACHABLE = 1001;

    public void trackAdImpression(SEAdImpEventModel model) {
    }
}
