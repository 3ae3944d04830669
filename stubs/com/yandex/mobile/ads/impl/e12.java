// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

import java.util.List;

import javax.net.ssl.SSLSocket;

/** A TLS socket adapter: whether it applies, and the protocol setup it does on a socket. */
public interface e12 {
    boolean a();

    String b(SSLSocket socket);

    void a(SSLSocket socket, String hostname, List<? extends km1> protocols);

    boolean a(SSLSocket socket);
}
