/*
 * Base class for trackers, where subclasses supply initialize. It holds an enabled flag in a
 * MutableStateFlow that starts FALSE, an AtomicBoolean marker for initialization, a name, and a
 * 10000 ms timeout. The fetch and handleResponse hooks return null at this level. Observers
 * collect getEnabledState to react when enable flips the flag to TRUE.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractTracker {
    /**
     * Never set here, but getInitialized returns this same instance, so a compareAndSet by any
     * caller changes the tracker's own flag.
     */
    public final AtomicBoolean initialized = new AtomicBoolean();
    public String name = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    /**
     * Public and mutable, so each instance can change the 10000 ms (10 s) default.
     */
    public long timeoutMillis = 10000;
    /**
     * Among the methods here, only enable writes this flow, and it only ever stores TRUE.
     */
    public final MutableStateFlow enabledState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public BaseOverlay fetchAd(AdConfig2 config) {
        XorCipher.decodeToString(new byte[0], new byte[0]);
        return null;
    }

    public BaseOverlay fetchConfig(AdConfig2 config) {
        XorCipher.decodeToString(new byte[0], new byte[0]);
        return null;
    }

    public BaseOverlay fetchFallback(AdConfig2 config) {
        XorCipher.decodeToString(new byte[0], new byte[0]);
        return null;
    }

    public BaseOverlay fetchPromo(AdConfig2 config) {
        XorCipher.decodeToString(new byte[0], new byte[0]);
        return null;
    }

    public BaseOverlay fetchSecondary(AdConfig2 config) {
        XorCipher.decodeToString(new byte[0], new byte[0]);
        return null;
    }

    public Object handleResponse(BaseOverlay response) {
        XorCipher.decodeToString(new byte[0], new byte[0]);
        return null;
    }

    public final AtomicBoolean getInitialized() {
        return this.initialized;
    }

    public abstract void initialize(Context context, String id, String key, Map params);

    public final StateFlow getEnabledState() {
        return this.enabledState;
    }

    /**
     * Unboxes a snapshot of the current value, so the result can be stale as soon as another
     * thread calls enable.
     */
    public final boolean isEnabled() {
        return ((Boolean) this.enabledState.getValue()).booleanValue();
    }

    public void enable() {
        // A StateFlow does not re-emit a value equal to its current one, so this early return only
        // skips a redundant assignment and collectors see no difference.
        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            return;
        }
        this.enabledState.setValue(Boolean.TRUE);
    }

    public void reportEvent(Map event) {
        XorCipher.decodeToString(new byte[0], new byte[0]);
    }
}
