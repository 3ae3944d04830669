/*
 * Binds one chapter page. mapBindings fills two slots, the root and chapterView, and the
 * constructor casts slot 1 to VerseListView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.app.ui.VerseListView;

/** Binding of fragment_main_bible_read_chapter: the chapter's verse list. */
public class BibleReadChapterBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.chapterView, 1);
    }

    public final VerseListView chapterView;

    public BibleReadChapterBinding(BindingComponent component, View root) {
        // Two slots: the root and chapterView. If the layout has no view with that id, chapterView
        // stays null.
        this(component, root, BindingBase.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private BibleReadChapterBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        chapterView = (VerseListView) bindings[1];
    }
}
