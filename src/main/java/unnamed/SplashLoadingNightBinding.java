/*
 * Finds its two views once, at construction. The static id table drives mapBindings, and the
 * private constructor casts the filled slots to a SeekBar and a TextView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/** Binding of layout_splash_loading_night: the loading bar and the date line. */
public class SplashLoadingNightBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressBar, 1);
        // The private constructor reads slots 1 and 2 back, so mapBindings gets a count of 3. A
        // view added here needs slot 3 and a count of 4.
        sViewsWithIds.put(R.id.dateText, 2);
    }

    public final SeekBar progressBar;
    public final TextView dateText;

    public SplashLoadingNightBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private SplashLoadingNightBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        progressBar = (SeekBar) bindings[1];
        dateText = (TextView) bindings[2];
    }
}
