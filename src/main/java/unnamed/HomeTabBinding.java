/*
 * Binds a layout whose views are a ConstraintLayout in slot 0, a SwipePager, a FrameLayout and two
 * TextViews. mapBindings fills a five-slot array from the view-ID table, and the constructor hands
 * the typed views to the superclass. One dirty-flag word tracks pending work: invalidateAll sets
 * it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero. Every flag access is synchronized on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.ui.SwipePager;

public class HomeTabBinding extends BaseBinding {
   public static final BindingBase.BindingComponentRef sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   static {
      sViewsWithIds = new SparseIntArray();
      // Each value is a slot in the mapBindings array. Slot 0 is left for the root, which the
      // constructor casts to ConstraintLayout.
      sViewsWithIds.put(ViewIds5.container, 1);
      sViewsWithIds.put(ViewIds5.tabLayout, 2);
      sViewsWithIds.put(ViewIds5.tabToday, 3);
      sViewsWithIds.put(ViewIds5.tabBible, 4);
   }

   public HomeTabBinding(BindingComponent component, View view) {
      this(component, view, BindingBase.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
   }

   public HomeTabBinding(BindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (SwipePager)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[4], (FrameLayout)bindings[2], (TextView)bindings[3]);
      this.mDirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      this.setRootTag(view);
      // Runs last, after the root tag is set, so that the first rebind request sees a fully built
      // binding.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // There are no expressions to apply, so binding only clears the dirty word.
         // hasPendingBindings then returns false until invalidateAll runs again.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
