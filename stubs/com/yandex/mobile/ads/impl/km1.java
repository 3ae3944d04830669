// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** An application protocol (http/1.1, h2). */
public enum km1 {
    HTTP_1_1, HTTP_2
}
