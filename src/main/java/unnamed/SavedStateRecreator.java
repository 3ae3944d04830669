/*
 * Observes an owner's lifecycle for one event: on ON_CREATE it removes itself and takes the
 * owner's restored bundle for the recreator key. For each class name listed there, it makes an
 * instance by the no-argument constructor and calls onRecreate with the owner. Any other event
 * arriving first is an error.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * savedstate's Recreator: when the owner is created, makes each class registered for recreation
 * (through its no-argument constructor) and hands it the owner.
 */
public final class SavedStateRecreator implements LifecycleEventObserver {
    private final SavedStateOwner owner;

    public SavedStateRecreator(SavedStateOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new AssertionError("Next event must be ON_CREATE");
        }
        // Removed before the work, so it is not called again for this lifecycle, even if a
        // recreation below throws.
        source.getLifecycle().removeObserver(this);
        Bundle bundle = owner.getSavedStateRegistry().consumeRestoredState(RecreatorSupport.COMPONENT_KEY);
        // No restored bundle under the key means there is nothing to recreate.
        if (bundle == null) {
            return;
        }
        ArrayList<String> classes = bundle.getStringArrayList(RecreatorSupport.CLASSES_KEY);
        if (classes == null) {
            throw new IllegalStateException("Bundle with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
        }
        for (String className : classes) {
            reflectiveNew(className);
        }
    }

    private void reflectiveNew(String className) {
        StateRestorer.OnRecreateListener listener;
        try {
            // Loaded without running static initializers; asSubclass makes a class that is not an
            // OnRecreateListener throw ClassCastException, which is caught below as a failure to
            // instantiate.
            Class<? extends StateRestorer.OnRecreateListener> clazz = Class.forName(className, false, SavedStateRecreator.class.getClassLoader()).asSubclass(StateRestorer.OnRecreateListener.class);
            java.lang.reflect.Constructor<? extends StateRestorer.OnRecreateListener> constructor = clazz.getDeclaredConstructor();
            // Allows a private no-argument constructor to be used.
            constructor.setAccessible(true);
            listener = constructor.newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Class " + className + " wasn't found", e);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Class " + className + " must have default constructor in order to be automatically recreated", e);
        } catch (Exception e) {
            throw new RuntimeException("Failed to instantiate " + className, e);
        }
        listener.onRecreate(owner);
    }
}
