// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.model;

/** The price an ad won its auction at, and the price it was shown at (null until shown). */
public final class PAGRevenueInfo {
    private final PAGAdEcpmInfo winEcpm;
    private PAGAdEcpmInfo showEcpm;

    public PAGRevenueInfo(PAGAdEcpmInfo winEcpm) {
        this.winEcpm = winEcpm;
    }

    public PAGAdEcpmInfo getWinEcpm() {
        return winEcpm;
    }

    public PAGAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void setShowEcpm(PAGAdEcpmInfo showEcpm) {
        this.showEcpm = showEcpm;
    }
}
