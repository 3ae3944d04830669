/*
 * Binds a weather widget layout whose root is a LinearLayout. mapBindings fills four slots, with
 * the root in slot 0 and the time, conditions and temperature views at the indices that viewIdMap
 * gives, and those views are passed to the superclass. dirtyFlags tracks pending work: markDirty
 * sets it and requests a rebind, invalidateAll clears it, and hasPendingBindings reports whether
 * it is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeatherWidgetBinding extends AbstractWeatherWidgetBinding {

    public static final BindingBase.BindingComponentRef includedLayouts = null;
    public static final SparseIntArray viewIdMap;
    public final LinearLayout root;
    public long dirtyFlags = -1L;

    static {
        // These slot numbers must match the indices the three-argument constructor casts: 1 for
        // the time text, 2 for the conditions image and 3 for the temperature text.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds5.timeView, 1);
        viewIdMap.put(R.id.weatherConditionsView, 2);
        viewIdMap.put(R.id.temperatureView, 3);
    }

    public WeatherWidgetBinding(BindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                includedLayouts, viewIdMap));
    }

    public WeatherWidgetBinding(BindingComponent bindingComponent,
                                View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1],
                (ImageView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is synchronized with the writes in markDirty and invalidateAll, so a flag
            // set on another thread is seen here.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
