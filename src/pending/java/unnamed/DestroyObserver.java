package unnamed;

import androidx.lifecycle.m;

public final class DestroyObserver implements m {
    public final AdEventDispatcher $dispatcher;
    public final SyncListener $listener;

    public DestroyObserver(AdEventDispatcher adEventDispatcher, SyncListener syncListener) {
        this.$dispatcher = adEventDispatcher;
        this.$listener = syncListener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, androidx.lifecycle.i.a event) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (event.g() == androidx.lifecycle.i.b.DESTROYED) {
            source.getLifecycle().removeObserver(this);
            this.$dispatcher.removeListener(this.$listener);
        }
    }
}
