/*
 * Maps the voice panel's views into typed fields. The static table gives each id a slot,
 * mapBindings builds the array, and the private constructor casts the slots it needs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/** Binding of view_bible_player_controller_reciter: the voice choice and its close button. */
public class PlayerControllerReciterBinding extends RootViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.reciterCloseView, 1);
        sViewsWithIds.put(ViewIds5.reciterGroupView, 2);
        sViewsWithIds.put(ViewIds5.femaleButton, 3);
        sViewsWithIds.put(ViewIds5.maleButton, 4);
    }

    public final TextView closeButton;
    public final RadioGroup voiceGroup;
    public final RadioButton femaleButton;
    public final RadioButton maleButton;

    public PlayerControllerReciterBinding(BindingComponent component, View root) {
        // Size 5 covers slots 0 to 4, and slot 0 is never read into a field.
        this(component, root, BindingBase.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private PlayerControllerReciterBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        // Slot numbers here must match the static table; swapping two entries there swaps which
        // views the fields get, or makes a cast fail.
        closeButton = (TextView) bindings[1];
        voiceGroup = (RadioGroup) bindings[2];
        femaleButton = (RadioButton) bindings[3];
        maleButton = (RadioButton) bindings[4];
    }
}
