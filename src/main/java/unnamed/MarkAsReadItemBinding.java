package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/** Binding of item_bible_mark_as_read: the mark-as-read button. */
public class MarkAsReadItemBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.markAsReadView, 1);
    }

    public final TextView textView;

    public MarkAsReadItemBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private MarkAsReadItemBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        textView = (TextView) bindings[1];
    }
}
