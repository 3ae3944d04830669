// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, PAG), which no configured registry serves: only the
// members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadCallback extends PAGBannerAdLoadListener {
}
