package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/** Binding of activity_quiz: the quiz screen's frame. */
public class QuizBinding extends BindingBase {
    public static final BindingBase.BindingComponentRef sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    public QuizBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    public QuizBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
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
