/*
 * Generated-style view binding for a layout with a ConstraintLayout root and five identified child
 * views. A static table maps each view id to a slot in the bindings array. The first constructor
 * fills that array through BindingBase.mapBindings and the second passes the slots to the
 * superclass. A dirtyFlags word, guarded by the instance lock, records whether a rebind is
 * pending; invalidateAll marks it and asks for a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class CheckInBinding extends CheckInBindingBase {
   public static final BindingBase.BindingComponentRef includedLayouts;
   public static final SparseIntArray viewsWithIds;
   public final ConstraintLayout rootLayout;
   public long dirtyFlags;

   static {
      includedLayouts = null;
      // Each id maps to a fixed slot in the bindings array; slot 0 is reserved for the root
      // layout.
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(ViewIds5.ivHeadBg, 1);
      viewsWithIds.put(ViewIds5.ivBack, 2);
      viewsWithIds.put(ViewIds5.guide, 3);
      viewsWithIds.put(ViewIds5.rvCheckIn, 4);
      viewsWithIds.put(ViewIds5.flContainer, 5);
   }

   public CheckInBinding(BindingComponent bindingComponent, View root) {
      // Six slots, for the root plus the five mapped views.
      this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
   }

   public CheckInBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the superclass parameter order rather than the slot order, so slot 5 (the
      // FrameLayout) is passed first; the slot numbers must match the table above.
      super(bindingComponent, root, 0, (FrameLayout) bindings[5], (Space) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[4]);
      this.dirtyFlags = -1L;
      (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
      this.setRootTag(root);
      // dirtyFlags goes from -1 to 1 here and a rebind is requested, so a new binding always
      // starts with work pending.
      this.invalidateAll();
   }

   @Override
   public void clearDirtyFlags() {
      // The flag is read and written under the same lock in all three methods, so a rebind request
      // and a clear cannot interleave.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
