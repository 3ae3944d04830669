/*
 * Binding for the book chooser screen: mapBindings fills a three-slot array from the ids in
 * sViewsWithIds, and the constructor takes the title bar and the list from slots 1 and 2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.TitleBarView;

/** Binding of activity_bible_choose_book: the title bar and the book list. */
public class ChooseBookBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.toolBar, 1);
        sViewsWithIds.put(ViewIds5.recyclerView, 2);
    }

    public final TitleBarView titleBar;
    public final RecyclerView recyclerView;

    public ChooseBookBinding(BindingComponent component, View root) {
        // 3 is the array size, one more than the largest slot index mapped above.
        this(component, root, BindingBase.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ChooseBookBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        titleBar = (TitleBarView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
    }
}
