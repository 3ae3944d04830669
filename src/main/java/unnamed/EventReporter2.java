/*
 * Sends tracking events through the shared DelegatingAdsFacade singleton, one trackEvent call per
 * method. The event names and map keys are decoded by XorCipher at call time. logEvent and
 * logError send the caller's string as the only map value, while flush and flushPending send an
 * empty parameter map. The class holds no state, and callers use the static instance.
 */
package unnamed;

import kotlin.TuplesKt;

public final class EventReporter2 {
    public static final EventReporter2 instance = new EventReporter2();

    public final void logEvent(String eventType) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), eventType)));
    }

    public final void flush() {
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.emptyMap());
    }

    public final void logError(String errorMessage) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), errorMessage)));
    }

    public final void flushPending() {
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), kotlin.collections.MapsKt.emptyMap());
    }
}
