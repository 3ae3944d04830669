package unnamed;

import android.view.View;

/** androidx.transition's ViewUtilsBase (package-private there): the frame setter its subclasses give. */
public abstract class ViewLayoutBase {
    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);
}
