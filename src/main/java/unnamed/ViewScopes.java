/*
 * Creates a coroutine scope from the context that Interpolators2.getSpringSpec returns, and
 * registers a listener that cancels the scope once the view detaches from its window.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;
import android.view.View;

public abstract class ViewScopes {
    public static final CoroutineScope createViewScope(View view) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Interpolators2.getSpringSpec());
        view.addOnAttachStateChangeListener(new AttachStateListener(scope));
        return scope;
    }

}
