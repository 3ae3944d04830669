package unnamed;

import android.view.View;

/** Binding of view_bible_player_controller_reciter. */
public class PlayerControllerReciterBinding extends RootViewBinding {
    public PlayerControllerReciterBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
