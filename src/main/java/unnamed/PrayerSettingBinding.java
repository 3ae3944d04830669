/*
 * Looks up two views by id through the id-to-slot table. mapBindings fills an array of 3, and the
 * private constructor casts slots 1 and 2 into the fields, leaving slot 0 unread.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.TitleBarView;

/** Binding of activity_bible_setting_page: the title bar and the settings list. */
public class PrayerSettingBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.toolBar, 1);
        sViewsWithIds.put(ViewIds5.recyclerView, 2);
    }

    public final TitleBarView titleBar;
    public final RecyclerView recyclerView;

    public PrayerSettingBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private PrayerSettingBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        // These casts throw ClassCastException if the layout's views at these ids are of other
        // types.
        titleBar = (TitleBarView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
    }
}
