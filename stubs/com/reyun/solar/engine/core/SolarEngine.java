// Stand-in for the SolarEngine SDK's core (com.reyun.solar.engine.core.SolarEngine, served by no registry): the members
// its AmaZonManager calls. The context is the one SolarEngineManager was handed; IDs may be reported, as the app sets
// none of the SDK's privacy limits (GDPR, COPPA, kids app).
package com.reyun.solar.engine.core;

import android.content.Context;

public class SolarEngine {
    private static final SolarEngine INSTANCE = new SolarEngine();

    private Context context;

    public static SolarEngine getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public boolean isCanReportIDs() {
        return true;
    }
}
