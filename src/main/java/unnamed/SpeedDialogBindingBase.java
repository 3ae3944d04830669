/*
 * Keeps the views a subclass has already found as public final fields, so callers reach them
 * without lookups. The component, root and local field count go to BindingBase unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/** Views of view_bible_player_controller_speed: the speed choices and the close button. */
public abstract class SpeedDialogBindingBase extends BindingBase {
    public final RadioButton speed05Button;
    public final RadioButton speed075Button;
    public final RadioButton speed125Button;
    public final RadioButton speed15Button;
    public final RadioButton speed1Button;
    public final RadioButton speed2Button;
    public final TextView speedCloseView;
    public final RadioGroup speedGroupView;

    /**
     * Each view is stored exactly as passed, with no check, so a null argument stays null in its
     * field. The parameters follow the field order, so a new choice must be added to both.
     */
    protected SpeedDialogBindingBase(Object component, View root, int localFieldCount, RadioButton speed05Button, RadioButton speed075Button, RadioButton speed125Button, RadioButton speed15Button, RadioButton speed1Button, RadioButton speed2Button, TextView speedCloseView, RadioGroup speedGroupView) {
        super(component, root, localFieldCount);
        this.speed05Button = speed05Button;
        this.speed075Button = speed075Button;
        this.speed125Button = speed125Button;
        this.speed15Button = speed15Button;
        this.speed1Button = speed1Button;
        this.speed2Button = speed2Button;
        this.speedCloseView = speedCloseView;
        this.speedGroupView = speedGroupView;
    }
}
