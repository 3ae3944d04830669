package unnamed;

import android.view.View;

public abstract class ViewScopes {
    public static final ScopeHandle createViewScope(View view) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        ScopeHandle scope = ScopeFactory.create(Interpolators2.getSpringSpec());
        view.addOnAttachStateChangeListener(new AttachStateListener(scope));
        return scope;
    }

}
