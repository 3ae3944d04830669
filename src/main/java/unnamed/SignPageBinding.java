/*
 * Binds the sign-in page. The static table gives the toolbar slot 1 and the title view slot 2, and
 * the constructor hands both to ViewBindingHolder. One dirty flag, guarded by the binding's lock,
 * records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.app.ui.TitleBarView;

/** Binding of activity_sign_page: the title bar and the Google sign-in button text. */
public class SignPageBinding extends ViewBindingHolder {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.toolBar, 1);
        sViewsWithIds.put(ViewIds5.titleView, 2);
    }

    /**
     * Starts at -1 so a new binding counts as pending. invalidateAll sets it to 1 and
     * clearDirtyFlags sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public SignPageBinding(BindingComponent component, View root) {
        // Three slots: the root at 0, plus the two mapped views.
        this(component, root, BindingBase.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private SignPageBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TitleBarView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
