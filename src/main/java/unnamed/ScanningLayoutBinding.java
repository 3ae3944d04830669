/*
 * Data binding for a scanning-status layout with eight views: the root frame plus seven child
 * views handed to the superclass. mapBindings fills the bindings array, using viewIds to place
 * child views in slots 1 to 7, and the root is read from slot 0. With no variables to bind,
 * dirtyFlags only records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public class ScanningLayoutBinding extends ScanStatusBinding {

  public static final BindingBase.BindingComponentRef bindingComponent = null;

  public static final SparseIntArray viewIds;

  // views
  public final FrameLayout rootLayout;

  public long dirtyFlags = -1L;

  public ScanningLayoutBinding(BindingComponent component, View root) {
    // Requests 8 slots, one for the root and one for each of the seven ids registered in viewIds.
    this(component, root, BindingBase.mapBindings(component, root, 8, bindingComponent, viewIds));
  }

  public ScanningLayoutBinding(BindingComponent component, View root,
      Object[] bindings) {
    // The superclass takes the views in its own order, so slot 7 comes first here. Reordering
    // these casts would hand the wrong views to the superclass fields.
    super(component, root, 0
      , (FrameLayout) bindings[7]
      , (LinearLayout) bindings[5]
      , (TextView) bindings[6]
      , (LottieAnimationView) bindings[4]
      , (LottieAnimationView) bindings[2]
      , (LinearLayout) bindings[1]
      , (LinearLayout) bindings[3]
      );
    rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0 so that hasPendingBindings reports true until executeBindings clears the
        // flags to 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  
  static {
    viewIds = new SparseIntArray();
    viewIds.put(ViewIds6.scanningLayout, 1);
    viewIds.put(ViewIds6.scanningAnimView, 2);
    viewIds.put(ViewIds6.successfulLayout, 3);
    viewIds.put(ViewIds6.scanSuccessAnimView, 4);
    viewIds.put(ViewIds6.failedLayout, 5);
    viewIds.put(ViewIds6.retryView, 6);
    viewIds.put(ViewIds6.adContentLayout, 7);
  }
 
}
