// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** Parses a network response into its data, or null when the response holds none. */
public interface fq1<T> {
    T a(pc1 response);
}
