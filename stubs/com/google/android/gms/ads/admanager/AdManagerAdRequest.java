// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no configured registry serves:
// only the members the app calls. Every load is answered through the callback the app hands in, on the main thread.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

/** An Ad Manager request: an AdRequest with custom targeting. */
public final class AdManagerAdRequest extends AdRequest {
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        super(builder);
        this.customTargeting = builder.customTargeting;
    }

    public static final class Builder extends AdRequest.Builder {
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
