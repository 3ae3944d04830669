/*
 * View binding for a layout with a root LinearLayout, a RadioGroup, six RadioButtons and a
 * TextView, pulled from the view tree by mapBindings. A single dirty flag tracks state.
 * invalidateAll sets it and requests a rebind. executeBindings clears it without binding any
 * values. hasPendingBindings reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class SpeedDialogBinding extends SpeedDialogBindingBase {

    public static final BindingBase.BindingComponentRef includes = null;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, so there are 9 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, which is nonzero and so pending, until the constructor's invalidateAll sets it
     * to 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds5.speedGroupView, 1);
        sViewsWithIds.put(ViewIds5.speed05Button, 2);
        sViewsWithIds.put(ViewIds5.speed075Button, 3);
        sViewsWithIds.put(ViewIds5.speed1Button, 4);
        sViewsWithIds.put(ViewIds5.speed125Button, 5);
        sViewsWithIds.put(ViewIds5.speed15Button, 6);
        sViewsWithIds.put(ViewIds5.speed2Button, 7);
        sViewsWithIds.put(ViewIds5.speedCloseView, 8);
    }
    // views
    public final LinearLayout rootLayout;

    public SpeedDialogBinding(BindingComponent bindingComponent, View root) {
        // The count 9 must cover slot 0 plus the eight id slots.
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 9,
                includes, sViewsWithIds
        )
        );
    }

    public SpeedDialogBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order: slots 5 and
        // 6 come before slot 4.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[7]
                , (TextView) bindings[8]
                , (RadioGroup) bindings[1]
        );
        // 初始化视图
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout's tag and tags the root with this binding, so the binding can be found
        // from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; there are no variables to bind.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
