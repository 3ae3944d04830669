/*
 * Binding for one book row: mapBindings fills a four-slot array using sViewsWithIds. The
 * constructor casts slots 1 to 3 into the name text, the bar view and the chapter list.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of item_bible_choose_book: the book's name, the bar under it and its chapter grid. */
public class ChooseBookItemBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.bookNameView, 1);
        sViewsWithIds.put(ViewIds5.bar, 2);
        sViewsWithIds.put(ViewIds5.chaptersRvView, 3);
    }

    public final TextView bookNameView;
    public final View bar;
    public final RecyclerView chaptersRvView;

    public ChooseBookItemBinding(BindingComponent component, View root) {
        // The size 4 must exceed the largest slot index in sViewsWithIds, which is 3; otherwise
        // the reads of bindings below would go past the array.
        this(component, root, BindingBase.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ChooseBookItemBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        bookNameView = (TextView) bindings[1];
        bar = (View) bindings[2];
        chaptersRvView = (RecyclerView) bindings[3];
    }
}
