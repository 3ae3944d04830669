/*
 * Holds references to the views of one information panel as final public fields, each set once by
 * the constructor after the base binding takes the first three arguments.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class InfoPanelBinding extends BindingBase {
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final TextView primaryLabel;
    public final TextView captionLabel;
    public final TextView footerLabel;
    public final TextView secondaryLabel;
    public final TextView tertiaryLabel;

    /**
     * The argument order differs from the field order: the first TextView is primaryLabel, the
     * fifth is captionLabel, and the ImageView comes last.
     */
    public InfoPanelBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView) {
        super(obj, view, i);
        primaryLabel = textView;
        contentLayout = linearLayout;
        secondaryLabel = textView2;
        tertiaryLabel = textView3;
        footerLabel = textView4;
        captionLabel = textView5;
        iconView = imageView;
    }
}
