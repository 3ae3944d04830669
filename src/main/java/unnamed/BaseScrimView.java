package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * The launcher's scrim (Launcher3's ScrimView): a view filled with its background colour that sets the
 * system bars to match it.
 */
public class BaseScrimView extends View {

    protected int backgroundColor;
    private SystemUiController systemUiController;

    public BaseScrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        super.setBackgroundColor(color);
        updateSystemBars();
    }

    /** Whether the scrim hides what lies behind it entirely (isFullyOpaque). */
    public boolean a() {
        return android.graphics.Color.alpha(backgroundColor) == 255 && getAlpha() == 1f && getVisibility() == VISIBLE;
    }

    /** Whether the scrim is dark, so that what lies on it (and the system bars' icons) is drawn light. */
    public boolean isDarkTextMode() {
        return ColorUtils.calculateLuminance(backgroundColor) < 0.5;
    }

    public void updateSystemBars() {
        getSystemUiController().updateLightBars(1, !isDarkTextMode());
    }

    public SystemUiController getSystemUiController() {
        if (systemUiController == null) {
            Context context = getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            systemUiController = new SystemUiController(((Activity) context).getWindow());
        }
        return systemUiController;
    }
}
