/*
 * Binding base that forwards the component, root view and field count to BindingBase and holds a
 * title bar and a title TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.app.ui.TitleBarView;

public abstract class ViewBindingHolder extends BindingBase {
    public final TitleBarView actionBar;
    public final TextView titleView;
    public ViewBindingHolder(Object bindingComponent, View root, int localFieldCount, TitleBarView actionBar, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.titleView = titleView;
    }

}
