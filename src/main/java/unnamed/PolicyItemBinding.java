package unnamed;

import android.view.View;

/** View binding of an included policy row of fragment_alarm_setting (no view of it is read by the app). */
public final class PolicyItemBinding {
    public final View root;

    private PolicyItemBinding(View root) {
        this.root = root;
    }

    public static PolicyItemBinding bind(View rootView) {
        return new PolicyItemBinding(rootView);
    }
}
