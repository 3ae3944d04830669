// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** The SDK configuration the server sends: d0 tells whether requests are sent encrypted. */
public final class vx1 {
    private final boolean encryptedRequests;

    public vx1(boolean encryptedRequests) {
        this.encryptedRequests = encryptedRequests;
    }

    public boolean d0() {
        return encryptedRequests;
    }
}
