/*
 * View binding holder that adds a title bar header and a RecyclerView list to the base binding's
 * component, root view and local field count; it only stores the views it is given.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.TitleBarView;

public abstract class ListItemBinding2 extends BindingBase {
    public final TitleBarView header;
    public final RecyclerView list;

    public ListItemBinding2(Object component, View root, int localFieldCount,
                            TitleBarView header,
                            RecyclerView list) {
        super(component, root, localFieldCount);
        this.header = header;
        this.list = list;
    }
}
