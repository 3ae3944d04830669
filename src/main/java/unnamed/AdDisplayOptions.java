package unnamed;

import android.content.Context;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Layout an ad is shown in: inflates it and names its parts. */
public interface AdDisplayOptions {

    View inflate2(Context context, ViewGroup parent, Object adResult);

    View getView();

    View getActionView();

    View getCloseView();

    View getIconView();

    View getLogoView();

    ViewGroup getMediaContainer();

    TextView getTitleView();

    TextView getDescriptionView();

    Size getAdSize(Context context);
}
