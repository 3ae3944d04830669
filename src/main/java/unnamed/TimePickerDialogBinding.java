/*
 * Binds the time picker dialog layout. The static table maps five view ids to slots 1 to 5 of a
 * six-slot array, slot 0 being the root FrameLayout, and the constructor hands those views to
 * NumberPickerBinding. mDirtyFlags tracks pending rebinds under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

public class TimePickerDialogBinding extends NumberPickerBinding {

    public static final BindingBase.BindingComponentRef sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds5.titleView, 1);
        sViewsWithIds.put(ViewIds5.timeSlotPickerView, 2);
        sViewsWithIds.put(ViewIds5.hourPickerView, 3);
        sViewsWithIds.put(ViewIds5.minutePickerView, 4);
        sViewsWithIds.put(ViewIds5.closeView, 5);
    }

    public TimePickerDialogBinding(BindingComponent bindingComponent, View view) {
        // Views are found with no included layouts and six binding slots.
        this(bindingComponent, view, BindingBase.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public TimePickerDialogBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass receives close, hour, minute, time slot and title, which are array
        // indexes 5, 3, 4, 2 and 1.
        super(bindingComponent, view, 0, (TextView) objArr[5], (NumberPickerView) objArr[3], (NumberPickerView) objArr[4], (NumberPickerView) objArr[2], (TextView) objArr[1]);

        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets the flags to 1 and requests a rebind, so a new binding starts with bindings
        // pending.
        invalidateAll();
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
