/*
 * Binding base that keeps the VerseListView passed in at construction alongside the inherited
 * binding setup.
 */
package unnamed;

import android.view.View;

import com.app.ui.VerseListView;

public abstract class DataBoundView extends BindingBase {
    public final VerseListView binding;

    public DataBoundView(Object dataBindingComponent, View root, int localFieldCount, VerseListView verseListView) {
        super(dataBindingComponent, root, localFieldCount);
        this.binding = verseListView;
    }
}
