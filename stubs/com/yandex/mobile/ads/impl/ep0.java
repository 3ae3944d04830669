// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** Checks it is not called on the main thread; the stand-in only logs nothing. */
public final class ep0 {
    private ep0() {
    }

    public static void c() {
    }
}
