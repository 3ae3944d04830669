/*
 * Finds its single view once, at construction. The static table gives mapBindings the view's id,
 * and the private constructor casts the slot that id fills.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

/** Binding of fragment_splash_loading: its progress bar (SplashFragment's). */
public class SplashLoadingBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ProgressBar progressBar;

    static {
        // The private constructor reads slot 1 back, so the count of 2 passed to mapBindings must
        // stay above it.
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    public SplashLoadingBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private SplashLoadingBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        progressBar = (ProgressBar) bindings[1];
    }
}
