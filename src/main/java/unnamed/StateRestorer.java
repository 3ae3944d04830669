/*
 * Thin layer over a SavedStateStore. It registers, fetches and removes state providers by key,
 * consumes restored bundles, and records classes to rebuild on recreation.
 * registerClassForRecreation requires that the store still allows saving and that the class has a
 * no-argument constructor, and it creates a ClassesProvider for this object on first use.
 */
package unnamed;

import android.os.Bundle;

public final class StateRestorer {

    public final SavedStateStore registry;
    public RecreatorSupport.ClassesProvider restoreClasses;

    public StateRestorer(SavedStateStore registry) {
        super();
        this.registry = registry;
    }

    public final Bundle consumeRestoredState(String key) {
        return registry.consumeRestoredState(key);
    }

    public final SavedStateProvider getSavedStateProvider(String key) {
        return registry.getSavedStateProvider(key);
    }

    public final void registerStateProvider(String key, SavedStateProvider provider) {
        registry.registerSavedStateProvider(key, provider);
    }

    public final void registerClassForRecreation(Class<?> clazz) {
        // Registration must happen before state is saved; after that point the call throws.
        if (!registry.isAllowingSavingState()) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        // Created once and kept, so later registrations add to the same provider.
        RecreatorSupport.ClassesProvider provider = this.restoreClasses;
        if (provider == null) {
            provider = new RecreatorSupport.ClassesProvider(this);
            this.restoreClasses = provider;
        }
        try {
            // Throws NoSuchMethodException when there is no no-argument constructor, which is
            // turned into IllegalArgumentException below.
            clazz.getDeclaredConstructor(null);
            if (provider != null) {
                // Only the class name is stored, so the class can later be found again by name.
                provider.add(clazz.getName());
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + clazz.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
        }
    }

    public final void removeState(String key) {
        registry.unregisterSavedStateProvider(key);
    }

    public interface OnRecreateListener {
        void onRecreate(SavedStateOwner owner);
    }

    public interface SavedStateProvider {
        /**
         * Returns the bundle that is saved under the key this provider was registered with.
         */
        Bundle saveState();
    }
}
