/*
 * DisposableEffectResult that removes one observer from one lifecycle on dispose, pairing the
 * registration made in an effect body with its teardown.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class ObserverDisposable implements DisposableEffectResult {

    public final Lifecycle lifecycle;

    public final LifecycleEventObserver observer;

    public ObserverDisposable(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        lifecycle.removeObserver(observer);
    }
}
