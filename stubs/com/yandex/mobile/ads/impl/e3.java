// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

/** Kinds of request errors. */
public enum e3 {
    REQUEST_SUCCEEDED_RESPONSE_PARAMS_INVALID,
    REQUEST_SUCCEEDED_RESPONSE_CODE_INVALID
}
