/*
 * Binds the chapter heading item. mapBindings fills two slots, the root and tvBibleTitle, and slot
 * 1 is cast to the TextView field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/** Binding of item_bible_title: the chapter heading. */
public class BibleTitleBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.tvBibleTitle, 1);
    }

    public final TextView textView;

    public BibleTitleBinding(BindingComponent component, View root) {
        // Two slots: root and heading text. A missing tvBibleTitle leaves textView null.
        this(component, root, BindingBase.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private BibleTitleBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        textView = (TextView) bindings[1];
    }
}
