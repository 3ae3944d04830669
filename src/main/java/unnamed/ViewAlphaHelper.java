package unnamed;

import android.view.View;

/** androidx.transition's ViewUtilsBase (package-private there): the alpha members its subclasses give. */
public abstract class ViewAlphaHelper {
    public abstract void supportsTransitionAlpha(View view);

    public abstract float getAlpha(View view);

    public abstract void reset(View view);

    public abstract void setAlpha(View view, float alpha);
}
