package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.ui.SwipePager;

/** Binding of fragment_main, the main screen's tab host: the page pager and the Today and Bible tabs under it. */
public abstract class BaseBinding extends BindingBase {
    public final SwipePager viewPager;
    public final ConstraintLayout rootLayout;
    public final TextView tabBible;
    public final FrameLayout tabBar;
    public final TextView tabToday;

    protected BaseBinding(Object component, View root, int localFieldCount, SwipePager container,
                          ConstraintLayout rootLayout, TextView tabBible, FrameLayout tabLayout, TextView tabToday) {
        super(component, root, localFieldCount);
        this.viewPager = container;
        this.rootLayout = rootLayout;
        this.tabBible = tabBible;
        this.tabBar = tabLayout;
        this.tabToday = tabToday;
    }
}
