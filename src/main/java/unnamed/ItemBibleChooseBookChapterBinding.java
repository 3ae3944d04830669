/*
 * Data-binding base for a chapter row. BindingBase takes the component, root and local field
 * count, and this class keeps the row's single TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** Views of item_bible_choose_book_chapter: the chapter number. */
public abstract class ItemBibleChooseBookChapterBinding extends BindingBase {
    public final TextView textView;

    protected ItemBibleChooseBookChapterBinding(Object component, View root, int localFieldCount, TextView textView) {
        super(component, root, localFieldCount);
        this.textView = textView;
    }
}
