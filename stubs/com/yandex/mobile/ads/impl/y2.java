// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** A request error: its kind and the response it came with. */
public class y2 extends Exception {
    public final e3 a;
    public final pc1 b;

    public y2(e3 kind, pc1 response) {
        super(kind.name());
        this.a = kind;
        this.b = response;
    }
}
