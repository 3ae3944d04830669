/*
 * Looks up each view by id on the root after RootViewBinding's constructor has run. The fields
 * hold whatever those ids resolve to within that layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/** Binding of dialog_splash_retain: the app's icon and name, the reminder text, the continue button and the other. */
public class SplashRetainDialogBinding extends RootViewBinding {
    public final ImageView appIcon;
    public final TextView appNameText;
    public final TextView contentText;
    public final LottieAnimationView lottieButton;
    public final View secondaryButton;

    public SplashRetainDialogBinding(BindingComponent component, View root) {
        super(component, root);
        // findViewById returns null for an id absent from the layout, and that null is kept in the
        // final field.
        appIcon = root.findViewById(R.id.appIcon);
        appNameText = root.findViewById(R.id.appNameText);
        contentText = root.findViewById(R.id.contentText);
        lottieButton = root.findViewById(R.id.lottieButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
    }
}
