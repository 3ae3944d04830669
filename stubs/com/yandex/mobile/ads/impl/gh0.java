// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** The cache entry of a response: the stand-in caches nothing. */
public final class gh0 {
    private gh0() {
    }

    public static Object a(pc1 response) {
        return null;
    }
}
