/*
 * Data binding for a layout with three alarm items, three policy items, a toolbar, a scroll view
 * and a container. The constructors collect the inflated views into an array whose slots come from
 * sViewsWithIds, wrap the included item views in their own bindings, and pass everything to the
 * superclass. No variables are bound, so dirtyFlags only records whether a rebind is pending, and
 * executeBindings simply clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.ui.TitleBarView;

public class AlarmPolicyBinding extends AlarmPolicyLayoutBinding {

    public final LinearLayout rootLayout;

    public AlarmPolicyBinding(BindingComponent component, View root) {
        // mapBindings walks the root view and fills an 11-slot array. Slots 2 to 10 are filled
        // from the view IDs registered in sViewsWithIds, and slots 0 and 1 are read without an ID
        // entry.
        this(component, root, BindingBase.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    public AlarmPolicyBinding(BindingComponent component, View root, Object[] bi_result) {
        // Slots 2 to 7 hold included item layouts. Each one is wrapped in its own binding only
        // when its view is present, so the matching field is null when the view is absent.
        super(component, root, 0
            , (LinearLayout) bi_result[10]
            , bi_result[2] != null ? AlarmItemBinding.bind((View) bi_result[2]) : null
            , bi_result[3] != null ? AlarmItemBinding.bind((View) bi_result[3]) : null
            , bi_result[4] != null ? AlarmItemBinding.bind((View) bi_result[4]) : null
            , bi_result[5] != null ? PolicyItemBinding.bind((View) bi_result[5]) : null
            , bi_result[6] != null ? PolicyItemBinding.bind((View) bi_result[6]) : null
            , bi_result[7] != null ? PolicyItemBinding.bind((View) bi_result[7]) : null
            , (ConstraintLayout) bi_result[0]
            , (ScrollView) bi_result[9]
            , (TitleBarView) bi_result[8]
            );
        this.rootLayout = (LinearLayout) bi_result[1];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and requests the first rebind once construction is done.
        invalidateAll();
    }
    /**
     * The layout has no included layouts that need an include table, so this stays null.
     */
    public static final BindingBase.BindingComponentRef sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds5.item_alarm_1, 2);
        sViewsWithIds.put(ViewIds5.item_alarm_2, 3);
        sViewsWithIds.put(ViewIds5.item_alarm_3, 4);
        sViewsWithIds.put(ViewIds5.policy_1, 5);
        sViewsWithIds.put(ViewIds5.policy_2, 6);
        sViewsWithIds.put(ViewIds5.policy_3, 7);
        sViewsWithIds.put(ViewIds5.toolbar, 8);
        sViewsWithIds.put(ViewIds5.scroll, 9);
        sViewsWithIds.put(ViewIds5.google_sign_in, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked. Any earlier value is
                // overwritten.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    /**
     * It starts with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
