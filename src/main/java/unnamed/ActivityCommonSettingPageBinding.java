/*
 * The public constructor has mapBindings fill a three-slot array from the root, and the private
 * one then casts slots 1 and 2 to header and list.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.TitleBarView;

/** Binding of activity_common_setting_page: the title bar and the settings list. */
public class ActivityCommonSettingPageBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ties each view id to its slot in the array, and slot 0 is not read here.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    public final TitleBarView header;
    public final RecyclerView list;

    public ActivityCommonSettingPageBinding(BindingComponent component, View root) {
        // 3 is the array's length: the highest slot, 2, plus one.
        this(component, root, BindingBase.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivityCommonSettingPageBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        header = (TitleBarView) bindings[1];
        list = (RecyclerView) bindings[2];
    }
}
