package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** savedstate's SavedStateRegistryOwner for the StateRestorer copy: a lifecycle owner with its registry. */
public interface SavedStateOwner extends LifecycleOwner {
    StateRestorer getSavedStateRegistry();
}
