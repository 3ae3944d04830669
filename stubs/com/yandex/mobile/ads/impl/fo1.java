// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** Makes weak property delegates. */
public final class fo1 {
    private fo1() {
    }

    public static eo1 a(Object value) {
        return new eo1(value);
    }
}
