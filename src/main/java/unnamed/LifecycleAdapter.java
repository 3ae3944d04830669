/*
 * Bridges an AndroidX Lifecycle to Glide's Lifecycle. It observes the lifecycle from construction
 * and passes each start, stop and destroy to every registered listener. Callbacks iterate over a
 * copy of the set, so a listener may add or remove listeners while being called. After destroy it
 * stops observing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands an AndroidX lifecycle's start, stop and destroy to Glide lifecycle listeners (Glide's LifecycleLifecycle,
 * package-private in com.bumptech.glide.manager). A listener added late hears the state the lifecycle is in.
 */
final class LifecycleAdapter implements com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {
    private final Set<LifecycleListener> listeners = new HashSet<>();
    private final Lifecycle lifecycle;

    LifecycleAdapter(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // addObserver replays the events up to the current state, so onStart can run here while
        // the set is still empty.
        lifecycle.addObserver(this);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        for (LifecycleListener listener : new HashSet<>(listeners)) listener.onStart();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        for (LifecycleListener listener : new HashSet<>(listeners)) listener.onStop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        for (LifecycleListener listener : new HashSet<>(listeners)) listener.onDestroy();
        // Removing the observer after the listeners run means no later event reaches them.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        // Adding a listener already in the set keeps one entry, but the state callback below still
        // fires again.
        listeners.add(listener);
        // A late listener is brought to the current state at once. DESTROYED gives onDestroy,
        // STARTED or RESUMED gives onStart, and any earlier state gives onStop.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }
}
