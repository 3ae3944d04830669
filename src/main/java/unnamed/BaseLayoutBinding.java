/*
 * Keeps the included card's own binding as a field, passed in by a subclass's constructor along
 * with the base binding's arguments.
 */
package unnamed;

import android.view.View;

/** Views of fragment_splash_retain: the splash card it includes. */
public abstract class BaseLayoutBinding extends BindingBase {
    public final CardItemBinding cardItemBinding;

    protected BaseLayoutBinding(Object component, View root, int localFieldCount, CardItemBinding cardItemBinding) {
        super(component, root, localFieldCount);
        this.cardItemBinding = cardItemBinding;
    }
}
