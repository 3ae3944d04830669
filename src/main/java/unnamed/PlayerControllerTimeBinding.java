/*
 * Maps the sleep-timer panel's views into typed fields. The static table gives each id a slot,
 * mapBindings builds the array, and the private constructor casts each slot. Besides the close
 * button and the group, six radio-button fields are read from slots 3 to 8.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/** Binding of view_bible_player_controller_time: the sleep timer choices and the close button. */
public class PlayerControllerTimeBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.timeCloseView, 1);
        sViewsWithIds.put(ViewIds5.timeGroupView, 2);
        sViewsWithIds.put(ViewIds5.timeCloseTimerButton, 3);
        sViewsWithIds.put(ViewIds5.time10MButton, 4);
        sViewsWithIds.put(ViewIds5.time15MButton, 5);
        sViewsWithIds.put(ViewIds5.time30MButton, 6);
        sViewsWithIds.put(ViewIds5.time1HButton, 7);
        sViewsWithIds.put(ViewIds5.timeEndChapterButton, 8);
    }

    public final TextView closeButton;
    public final RadioGroup timerGroup;
    public final RadioButton timeCloseTimerButton;
    public final RadioButton time10MButton;
    public final RadioButton time15MButton;
    public final RadioButton time30MButton;
    public final RadioButton time1HButton;
    public final RadioButton timeEndChapterButton;

    public PlayerControllerTimeBinding(BindingComponent component, View root) {
        // 9 is the highest slot, 8 (timeEndChapterButton), plus one. Adding a button needs a new
        // table entry, a larger count and a new field.
        this(component, root, BindingBase.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private PlayerControllerTimeBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        // Slot 0 is not read, and a view of another type at any slot makes its cast throw
        // ClassCastException.
        closeButton = (TextView) bindings[1];
        timerGroup = (RadioGroup) bindings[2];
        timeCloseTimerButton = (RadioButton) bindings[3];
        time10MButton = (RadioButton) bindings[4];
        time15MButton = (RadioButton) bindings[5];
        time30MButton = (RadioButton) bindings[6];
        time1HButton = (RadioButton) bindings[7];
        timeEndChapterButton = (RadioButton) bindings[8];
    }
}
