/*
 * Forwards each event to DelegatingAdsFacade.trackEvent after converting every parameter value to
 * its string form.
 */
package com.ads.bridge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import unnamed.DelegatingAdsFacade;
import unnamed.EventCallback2;
import unnamed.XorCipher;

public final class AnalyticsEventAdapter implements EventCallback2 {

    @Override
    public void onEvent(String name, Map params) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // A null params map becomes an empty map. Otherwise a LinkedHashMap sized with mapCapacity
        // keeps the source's iteration order and can hold every entry without growing.
        Map extras = params != null ? new LinkedHashMap<>(MapsKt.mapCapacity(params.size())) : MapsKt.emptyMap();
        if (params != null) {
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                // Values must be non-null, since toString is called on each value. Keys are copied
                // unchanged.
                extras.put(entry.getKey(), entry.getValue().toString());
            }
        }
        DelegatingAdsFacade.INSTANCE.trackEvent(name, extras);
    }
}
