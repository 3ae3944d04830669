// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

/** Kotlin property references, as the compiler makes them for delegated properties. */
public final class da {
    private da() {
    }

    @SuppressWarnings("unchecked")
    public static KProperty1<Object, Object> a(Class<?> owner, String name, String signature, int flags) {
        return (KProperty1<Object, Object>) Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
