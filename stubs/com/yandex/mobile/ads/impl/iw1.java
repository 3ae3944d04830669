// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

import android.content.Context;

/** Keeps the SDK configuration the server last sent; none before the SDK has fetched one. */
public final class iw1 {
    public static final Holder a = new Holder();
    private vx1 config;

    public vx1 a(Context context) {
        return config;
    }

    public static final class Holder {
        private final iw1 instance = new iw1();

        public iw1 a() {
            return instance;
        }
    }
}
