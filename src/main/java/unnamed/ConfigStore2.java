/*
 * Keeps process-wide settings and callbacks in static fields behind instance accessors on
 * INSTANCE. Every caller, through any instance, therefore reads and writes the same enabled flag,
 * callbacks, Prefs and state flow. Each setter only overwrites the static reference; nothing here
 * notifies anyone of the change.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConfigStore2 {

    public static final ConfigStore2 INSTANCE = new ConfigStore2();

    public static boolean enabled;
    public static EventCallback2 eventCallback;
    public static SessionCallback sessionCallback;
    public static Prefs prefs;
    /**
     * Starts as FALSE and no method in this class writes it, so updates come from whoever holds
     * the flow returned by getFlowState.
     */
    public static final MutableStateFlow<Boolean> flowState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final EmptyState getEmptyState() {
        return null;
    }

    public final SessionCallback getSessionListener() {
        return sessionCallback;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final EventCallback2 getStateListener() {
        return eventCallback;
    }

    /**
     * Returns the Prefs stored by setErrorListener, whatever the getter's name suggests.
     */
    public final Prefs getErrorListener() {
        return prefs;
    }

    public final MutableStateFlow<Boolean> getFlowState() {
        return flowState;
    }

    /**
     * Always returns second; first is never read and the decode results are discarded.
     */
    public final String selectValue(String first, String second) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return second;
    }

    public final void setEmptyState(EmptyState state) {
        // empty
    }

    public final void setErrorListener(Prefs prefs) {
        ConfigStore2.prefs = prefs;
    }

    public final void setSessionListener(SessionCallback sessionCallback) {
        ConfigStore2.sessionCallback = sessionCallback;
    }

    public final void setEnabled(boolean enabled) {
        ConfigStore2.enabled = enabled;
    }

    public final void setStateListener(EventCallback2 eventCallback) {
        ConfigStore2.eventCallback = eventCallback;
    }
}
