// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

import javax.net.ssl.SSLSocket;

/** Makes the platform socket adapter for any TLS socket. */
public final class nd implements o00.a {
    @Override
    public od b(SSLSocket socket) {
        return new od();
    }

    @Override
    public boolean a(SSLSocket socket) {
        return true;
    }
}
