// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** The outcome of a request: its data (with the cache entry of its response) or its error. */
public final class uq1<T> {
    public final T a;
    public final Object b;
    public final y2 c;

    private uq1(T data, Object cacheEntry, y2 error) {
        this.a = data;
        this.b = cacheEntry;
        this.c = error;
    }

    public static <T> uq1<T> a(T data, Object cacheEntry) {
        return new uq1<>(data, cacheEntry, null);
    }

    public static <T> uq1<T> a(y2 error) {
        return new uq1<>(null, null, error);
    }
}
