/*
 * Binds the prayer screen's layout. mapBindings fills two slots, the root FrameLayout and the
 * Lottie view. A dirty-flag word, read and written under the binding's own lock, tells whether a
 * rebind has work. Construction marks everything dirty, which posts one rebind to the root's next
 * frame.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

/** Binding of activity_bible_prayer: the prayer animation that plays before the result screen. */
public class BiblePrayerBinding extends BindingBase {
    public static final BindingBase.BindingComponentRef sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;
    public final LottieAnimationView animationView;
    /**
     * Any nonzero value means bindings are pending. invalidateAll sets it to 1 and clearDirtyFlags
     * sets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds5.lottiePrayer, 1);
    }

    public BiblePrayerBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    public BiblePrayerBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        animationView = (LottieAnimationView) bindings[1];
        rootLayout = (FrameLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings reads for "binding_N" indexes. The
        // binding itself is stored under a separate key by setRootTag.
        rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll posts the rebind runnable once. On that frame executePendingBindings finds
        // the flag set and calls executeBindings, which clears it.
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
