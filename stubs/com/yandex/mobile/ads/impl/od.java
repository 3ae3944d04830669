// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

import java.util.List;

import javax.net.ssl.SSLSocket;

/** The adapter of the platform's own TLS sockets: it negotiates nothing beyond what the socket does. */
public final class od implements e12 {
    @Override
    public boolean a() {
        return true;
    }

    @Override
    public String b(SSLSocket socket) {
        return null;
    }

    @Override
    public void a(SSLSocket socket, String hostname, List<? extends km1> protocols) {
    }

    @Override
    public boolean a(SSLSocket socket) {
        return true;
    }
}
