/*
 * Adds itself to a ListenerRegistry when the observed lifecycle reaches ON_CREATE and removes
 * itself at ON_DESTROY. Separately, cancel runs the stored callback. Registration changes only
 * through the two lifecycle event methods; cancel does not touch the registry.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/** Connects the listener when the lifecycle is created and disconnects it when it is destroyed. */
public final class LifecycleListenerBinder implements Cancellable, LifecycleObserver {
  public final ListenerRegistry listeners;
  public final Runnable callback;

  public LifecycleListenerBinder(ListenerRegistry listeners, Runnable callback) {
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    this.listeners = listeners;
    this.callback = callback;
  }

  @Override
  public void cancel() {
    callback.run();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public final void connectListener() {
    listeners.addListener(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void disconnectListener() {
    listeners.removeListener(this);
  }
}
