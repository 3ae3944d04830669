/*
 * Abstract binding base that only forwards the binding component, root view and local field count
 * to BindingBase.
 */
package unnamed;

import android.view.View;

public abstract class ViewBindingBase extends BindingBase {
   public ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
