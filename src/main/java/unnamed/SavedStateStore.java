package unnamed;

import android.os.Bundle;

/** The registry StateRestorer hands its calls to (savedstate's SavedStateRegistryImpl members). */
public interface SavedStateStore {
    Bundle consumeRestoredState(String key);

    StateRestorer.SavedStateProvider getSavedStateProvider(String key);

    void registerSavedStateProvider(String key, StateRestorer.SavedStateProvider provider);

    void unregisterSavedStateProvider(String key);

    boolean isAllowingSavingState();
}
