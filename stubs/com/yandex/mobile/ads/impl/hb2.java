// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** An image source: its URL, if it has one. */
public final class hb2 {
    private final String url;

    public hb2(String url) {
        this.url = url;
    }

    public String a() {
        return url;
    }
}
