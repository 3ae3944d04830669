package unnamed;

import android.view.View;

/** Binding of view_bible_player_controller_main. */
public class PlayerControllerMainBinding extends RootViewBinding {
    public PlayerControllerMainBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
