package unnamed;

import android.view.View;

/** Binding of view_bible_player_controller_time. */
public class PlayerControllerTimeBinding extends RootViewBinding {
    public PlayerControllerTimeBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
