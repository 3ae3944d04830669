// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

import java.util.Map;

/** A network response: status code, body and headers. */
public final class pc1 {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public pc1(int statusCode, byte[] body, Map<String, String> headers) {
        this.a = statusCode;
        this.b = body;
        this.c = headers;
    }
}
