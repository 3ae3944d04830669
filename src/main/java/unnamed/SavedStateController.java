/*
 * Keeps an owner's saved-state providers and the bundle restored for it. performAttach must run
 * while the owner's lifecycle is INITIALIZED, and performRestore must run once, before STARTED.
 * consumeRestoredState works only after restore. performSave merges the still-unconsumed restored
 * entries with a fresh bundle from every provider under one key. A lifecycle observer added on
 * attach turns saving off at stop and back on at start.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * savedstate's SavedStateRegistryImpl: keeps the registered providers and the restored bundle of an owner;
 * saving is allowed between the owner's start and stop.
 */
public final class SavedStateController implements SavedStateStore {
    /**
     * All components' bundles sit in one nested bundle under this key in the owner's saved state.
     */
    private static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private final SavedStateOwner owner;
    private final Function0<Unit> onAttach;
    private final Map<String, StateRestorer.SavedStateProvider> providers = new LinkedHashMap<>();
    private boolean attached;
    private boolean restored;
    private Bundle restoredState;
    /**
     * Starts true, so saving is allowed before the first stop is seen.
     */
    private boolean allowingSavingState = true;

    public SavedStateController(SavedStateOwner owner, Function0<Unit> onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }

    public void performAttach() {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        onAttach.invoke();
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                allowingSavingState = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                allowingSavingState = false;
            }
        });
        attached = true;
    }

    public void performRestore(Bundle savedState) {
        // Restore attaches first when needed, so a caller can skip performAttach.
        if (!attached) {
            performAttach();
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState());
        }
        if (restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null saved state, or one without the key, leaves nothing to restore but still marks
        // the registry restored.
        restoredState = savedState != null ? savedState.getBundle(SAVED_COMPONENTS_KEY) : null;
        restored = true;
    }

    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        if (restoredState != null) {
            // Unconsumed restored entries are copied first, so a provider's bundle under the same
            // key replaces the old one.
            components.putAll(restoredState);
        }
        for (Map.Entry<String, StateRestorer.SavedStateProvider> entry : providers.entrySet()) {
            components.putBundle(entry.getKey(), entry.getValue().saveState());
        }
        // An empty result writes nothing, so the out bundle gets the key only when some state
        // exists.
        if (!components.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
        }
    }

    @Override
    public Bundle consumeRestoredState(String key) {
        if (!restored) {
            throw new IllegalStateException("You can consumeRestoredState only after super.onCreate of corresponding component");
        }
        if (restoredState == null) {
            return null;
        }
        Bundle result = restoredState.getBundle(key);
        // Each key's bundle is given out once: a second call for it returns null, and once the
        // last key is taken the whole restored state is dropped.
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return result;
    }

    @Override
    public StateRestorer.SavedStateProvider getSavedStateProvider(String key) {
        return providers.get(key);
    }

    @Override
    public void registerSavedStateProvider(String key, StateRestorer.SavedStateProvider provider) {
        // Each key holds one provider; unregister it first to replace it.
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    @Override
    public void unregisterSavedStateProvider(String key) {
        providers.remove(key);
    }

    @Override
    public boolean isAllowingSavingState() {
        return allowingSavingState;
    }
}
