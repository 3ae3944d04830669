/*
 * Binding for the flashlight, level and compass layout. sViewsWithIds gives each view id a slot in
 * the array that mapBindings fills; slot 0 holds the root ConstraintLayout. The private
 * constructor casts each slot to its view type for LayoutBinding. One dirty bit, guarded by the
 * instance's lock, marks a binding as pending until clearDirtyFlags resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shim.DottedSeekBar;
import com.app.ui.TitleBarView;
import com.views.ui.ListItemView;

/** Binding of activity_mb_flash_light: the flashlight, level and compass screen. */
public class FlashLightBindingImpl extends LayoutBinding {
    /**
     * Each slot number must match the cast in the private constructor; for example, flashlightSB
     * in slot 6 is cast to DottedSeekBar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds6.compass, 1);
        sViewsWithIds.put(ViewIds6.compassDegrees, 2);
        sViewsWithIds.put(ViewIds6.compassPointer, 3);
        sViewsWithIds.put(ViewIds6.flashlightCtrl, 4);
        sViewsWithIds.put(ViewIds6.flashlightState, 5);
        sViewsWithIds.put(ViewIds6.flashlightSB, 6);
        sViewsWithIds.put(ViewIds6.flashlightSBRoot, 7);
        sViewsWithIds.put(ViewIds6.ivFlashlight, 8);
        sViewsWithIds.put(ViewIds6.title, 9);
    }

    public FlashLightBindingImpl(BindingComponent component, View view) {
        // Ten slots are needed: the root at 0 plus the nine ids at 1 through 9.
        this(component, view, BindingBase.mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private FlashLightBindingImpl(BindingComponent component, View view, Object[] os) {
        super(component, view, 0, (LinearLayout) os[1], (TextView) os[2], (ImageView) os[3], (FrameLayout) os[4],
                (ImageView) os[5], (DottedSeekBar) os[6], (LinearLayout) os[7], (ListItemView) os[8],
                (TitleBarView) os[9], (ConstraintLayout) os[0]);
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty bit and asks for a rebind, so the first binding pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void clearDirtyFlags() {
        // The same lock guards every read and write of mDirtyFlags, here, in hasPendingBindings
        // and in invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set here; any nonzero value counts as pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
