/*
 * Ties a coroutine scope's lifetime to a view. Attaching leaves the scope alone, and detaching
 * from the window cancels it, which stops any coroutines launched in it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;
import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final CoroutineScope scope;

    public AttachStateListener(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // A null cause cancels the scope with a default CancellationException. A cancelled scope
        // cannot be restarted, so re-attaching the view does not revive it.
        CoroutineScopeKt.cancel(scope, (java.util.concurrent.CancellationException) null);
    }

}
