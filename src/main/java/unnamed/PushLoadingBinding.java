/*
 * Binds a loading screen that includes two sublayouts. Their root views are found through the
 * id-to-slot table, then each is bound as its own binding class of the given layout, so their
 * inner views are reached through defaultLayout and alternateLayout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;

/** Binding of activity_push_loading: the daytime and the night loading layouts it includes. */
public class PushLoadingBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.defaultLayout, 1);
        sViewsWithIds.put(R.id.alternateLayout, 2);
    }

    public final SplashLoadingMorningBinding defaultLayout;
    public final SplashLoadingNightBinding alternateLayout;

    public PushLoadingBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private PushLoadingBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        // The same component is passed on, so both sub-bindings use the one this binding was
        // given.
        defaultLayout = DataBindingUtil.bind(component, (View) bindings[1], LayoutResources.layout_splash_loading_morning);
        alternateLayout = DataBindingUtil.bind(component, (View) bindings[2], LayoutResources.layout_splash_loading_night);
    }
}
