// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** Request header names. */
public enum fh0 {
    ENCRYPTED_REQUEST("X-Encrypted-Request");

    private final String header;

    fh0(String header) {
        this.header = header;
    }

    public String a() {
        return header;
    }
}
