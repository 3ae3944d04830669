/*
 * Data binding for a splash screen with a root ConstraintLayout, two Lottie animation views and
 * three text views. The two-argument constructor fills a six-slot array using sViewsWithIds, and
 * the second constructor passes the slots to the base class in its own parameter order.
 * mDirtyFlags is guarded by the object's lock: invalidateAll sets it to 1 and requests a rebind,
 * and clearDirtyFlags sets it to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public class SplashViewBinding extends SplashBindingBase {
    
    public static final BindingBase.BindingComponentRef sIncludes = null;
    /**
     * Slots 1 to 5 hold splash, tvSkip, desc, confirm and termsAndPolicy; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds5.splash, 1);
        sViewsWithIds.put(ViewIds5.tvSkip, 2);
        sViewsWithIds.put(ViewIds5.desc, 3);
        sViewsWithIds.put(ViewIds5.confirm, 4);
        sViewsWithIds.put(ViewIds5.termsAndPolicy, 5);
    }
    
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    
    public SplashViewBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }
    
    public SplashViewBinding(BindingComponent component, View root, Object[] bindings) {
        // Slots are passed as 4, 3, 1, 5, 2: confirm animation, desc text, splash animation, terms
        // text, skip text. Reordering the ids above would change which view each base parameter
        // receives.
        super(component, root, 0, (LottieAnimationView) bindings[4], (TextView) bindings[3],
            (LottieAnimationView) bindings[1], (TextView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag tags the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only zero means nothing is pending.
            if (mDirtyFlags == 0) return false;
        }
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    
}
