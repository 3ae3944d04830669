package unnamed;

import android.view.View;

/** Binding of fragment_mood_feeling. */
public class MoodFeelingBinding extends RootViewBinding {
    public MoodFeelingBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
