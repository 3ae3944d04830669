package unnamed;

import android.view.View;

/** Binding of view_bible_player_controller. */
public class ViewBiblePlayerControllerBinding extends RootViewBinding {
    public ViewBiblePlayerControllerBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
