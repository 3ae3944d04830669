/*
 * Binds a layout whose root is a LinearLayout holding two TextClock views, found by id through a
 * shared id-to-slot table. The one-view constructor has mapBindings fill a three-slot array and
 * passes it on. The array constructor hands the clocks to the superclass and tags the root.
 * pendingFlags is read and written only under the instance lock and records whether a rebind is
 * pending; construction ends with an immediate rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextClock;

public class ClockViewBinding extends AbstractClockViewBinding {
    public static final BindingBase.BindingComponentRef NO_BINDINGS = null;

    /**
     * Maps a view id to its slot in the array that mapBindings fills; slot 0 holds the root view,
     * so ids start at 1.
     */
    public static final SparseIntArray idToLayoutIndex = new SparseIntArray();

    public final LinearLayout rootLayout;
    public long pendingFlags;

    static {
        idToLayoutIndex.put(R.id.clock_time, 1);
        idToLayoutIndex.put(R.id.clock_date, 2);
    }

    public ClockViewBinding(BindingComponent bindingComponent, View view) {
        // Three slots cover the root plus the two ids registered in idToLayoutIndex.
        this(bindingComponent, view, BindingBase.mapBindings(bindingComponent, view, 3, NO_BINDINGS, idToLayoutIndex));
    }

    public ClockViewBinding(BindingComponent bindingComponent, View view, Object[] boundViews) {
        // Slot 2 (clock_date) is passed before slot 1 (clock_time), matching the order the
        // superclass constructor takes them in.
        super(bindingComponent, view, 0, (TextClock) boundViews[2], (TextClock) boundViews[1]);
        this.pendingFlags = -1L;
        this.rootLayout = (LinearLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public void requestRebind() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // executeBindings runs after the synchronized block, so the lock is held only while the
        // flag is set.
        executeBindings();
    }
}
