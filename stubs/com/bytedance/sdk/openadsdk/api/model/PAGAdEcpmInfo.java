// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.model;

/** The price an ad was won or shown at, and the network that filled it. */
public final class PAGAdEcpmInfo {
    private final String adnName;
    private final String cpm;

    public PAGAdEcpmInfo(String adnName, String cpm) {
        this.adnName = adnName;
        this.cpm = cpm;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getCpm() {
        return cpm;
    }
}
