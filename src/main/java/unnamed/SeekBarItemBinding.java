/*
 * Binding for a LinearLayout row holding an image, a title and a SeekBar. A static table gives
 * each view id its slot in the bindings array, and the public constructor fills that array through
 * BindingBase.mapBindings before the private one hands the views to the superclass. dirtyFlags,
 * read and written only under the instance lock, is nonzero while a rebind is pending;
 * invalidateAll sets it and requests the rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SeekBarItemBinding extends SeekBarItemBindingBase {
   @Nullable
   private static final BindingBase.BindingComponentRef includedLayouts;
   @Nullable
   private static final SparseIntArray viewsWithIds;
   @NonNull
   private final LinearLayout rootLayout;
   private long dirtyFlags;

   static {
      includedLayouts = null;
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(ViewIds5.imageView, 1);
      viewsWithIds.put(ViewIds5.title, 2);
      // Slot 0 is left for the root layout, so the views take slots 1 to 3.
      viewsWithIds.put(ViewIds5.seekBar, 3);
   }

   public SeekBarItemBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
      // Four slots, for the root plus three mapped views.
      this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
   }

   private SeekBarItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass takes the image, seek bar and title in that order, so slots 1, 3 and 2 are
      // passed out of numeric order.
      super(bindingComponent, root, 0, (ImageView) bindings[1], (SeekBar) bindings[3], (TextView) bindings[2]);
      this.dirtyFlags = -1L;
      (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
      this.setRootTag(root);
      // dirtyFlags moves from -1 to 1 and a rebind is requested, so a new binding starts with work
      // pending.
      this.invalidateAll();
   }

   @Override
   public void clearDirtyFlags() {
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
