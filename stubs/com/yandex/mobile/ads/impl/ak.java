// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

import android.content.Context;

import java.util.Map;

/** An SDK network request: it parses its response, may change the request before it goes, and adds headers. */
public abstract class ak<T> {
    protected final Context context;
    protected final String url;
    protected final zk0<T> listener;

    public ak(Context context, String url, zk0<T> listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    public abstract uq1<T> a(pc1 response);

    public oi2 b(oi2 request) {
        return request;
    }

    public Map<String, String> e() {
        return java.util.Collections.emptyMap();
    }
}
