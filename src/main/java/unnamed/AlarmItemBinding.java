package unnamed;

import android.view.View;

/** View binding of an included item_alarm row of fragment_alarm_setting (no view of it is read by the app). */
public final class AlarmItemBinding {
    public final View root;

    private AlarmItemBinding(View root) {
        this.root = root;
    }

    public static AlarmItemBinding bind(View rootView) {
        return new AlarmItemBinding(rootView);
    }
}
