// Stands in for com.google.android.gms.ads.identifier.AdvertisingIdClient (play-services-ads-identifier, not
// served by the registries here): the advertising id comes from Google Play services, which this device lacks,
// so asking for it fails as the real client does without them.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
