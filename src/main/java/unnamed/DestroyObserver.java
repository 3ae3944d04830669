/*
 * Lifecycle observer that AdLoader3.attachLifecycle registers on a caller's LifecycleOwner. When
 * that lifecycle heads to DESTROYED, it unregisters itself and takes its listener off the
 * AdEventDispatcher, so no further events reach that callback.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LifecycleEventObserver;

public final class DestroyObserver implements LifecycleEventObserver {
    public final AdEventDispatcher $dispatcher;
    public final AdCallback $listener;

    public DestroyObserver(AdEventDispatcher adEventDispatcher, AdCallback syncListener) {
        this.$dispatcher = adEventDispatcher;
        this.$listener = syncListener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Only an event whose target state is DESTROYED triggers removal; every earlier event
        // leaves the listener in place.
        if (event.getTargetState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            source.getLifecycle().removeObserver(this);
            this.$dispatcher.removeListener(this.$listener);
        }
    }
}
