/*
 * Holds the alarm settings screen's views as final fields, each set once by the constructor after
 * BindingBase receives the component, root and field count. The included rows arrive as their own
 * bindings: three alarm rows as AlarmItemBinding, which exposes only its root view, and three
 * policy rows as PolicyItemBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.ui.TitleBarView;

/** Views of fragment_alarm_setting: the alarm and policy rows, the title bar and the scroll. */
public abstract class AlarmPolicyLayoutBinding extends BindingBase {
    public final LinearLayout googleSignIn;
    public final AlarmItemBinding itemAlarm1;
    public final AlarmItemBinding itemAlarm2;
    public final AlarmItemBinding itemAlarm3;
    public final PolicyItemBinding policy1;
    public final PolicyItemBinding policy2;
    public final PolicyItemBinding policy3;
    public final ConstraintLayout container;
    public final ScrollView scroll;
    public final TitleBarView toolbar;

    /**
     * Fields are assigned in a different order from the parameters, but each takes its same-named
     * argument, so that order has no effect.
     */
    protected AlarmPolicyLayoutBinding(Object component, View root, int localFieldCount, LinearLayout googleSignIn, AlarmItemBinding itemAlarm1, AlarmItemBinding itemAlarm2, AlarmItemBinding itemAlarm3, PolicyItemBinding policy1, PolicyItemBinding policy2, PolicyItemBinding policy3, ConstraintLayout container, ScrollView scroll, TitleBarView toolbar) {
        super(component, root, localFieldCount);
        this.container = container;
        this.itemAlarm1 = itemAlarm1;
        this.itemAlarm2 = itemAlarm2;
        this.itemAlarm3 = itemAlarm3;
        this.policy1 = policy1;
        this.policy2 = policy2;
        this.policy3 = policy3;
        this.googleSignIn = googleSignIn;
        this.scroll = scroll;
        this.toolbar = toolbar;
    }
}
