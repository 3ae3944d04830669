// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

import java.lang.ref.WeakReference;

import kotlin.reflect.KProperty;

/** A property delegate holding its value weakly. */
public final class eo1 {
    private final WeakReference<Object> ref;

    public eo1(Object value) {
        this.ref = new WeakReference<>(value);
    }

    public Object getValue(Object thisRef, KProperty<?> property) {
        return ref.get();
    }
}
