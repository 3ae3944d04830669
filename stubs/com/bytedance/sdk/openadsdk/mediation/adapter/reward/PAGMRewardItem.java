// Stands in for the Pangle SDK's custom-mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, PAGM),
// which no configured registry serves: only the members the app's custom adapters call or override.
package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

public final class PAGMRewardItem {
    public final int amount;
    public final String name;

    public PAGMRewardItem(int amount, String name) {
        this.amount = amount;
        this.name = name;
    }
}
