/*
 * Scrim view that reads a scrim alpha preference and uses it to choose its text-colour mode and
 * whether it controls the system bars. The constructor subscribes to the preference, and the
 * callback stores each new value in scrimAlpha. isDarkTextMode and updateSystemBars both read that
 * field, so their results follow the latest value the observer has delivered.
 */
package app.torritor.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AttrIds2;
import unnamed.BaseScrimView;
import unnamed.ContextColors;
import unnamed.ServiceLocator;
import unnamed.SystemUiController;
import unnamed.XorCipher;

public final class TorritorScrimView extends BaseScrimView {

    public static final int MAX_ELEVATION_LEVEL = 8;

    /**
     * Stays 0 until the preference observer delivers a first value; both overrides below read it.
     */
    private float scrimAlpha;

    public TorritorScrimView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // This view is passed as the observer's owner, and the boxed Float is unboxed on its way
        // into the static setter.
        ServiceLocator.Companion.get(context).scrimAlphaPreference().observe(this, alpha -> setScrimAlpha(this, (Float) alpha));
    }

    /**
     * Static so the observer lambda can store into the field through the view it captured.
     */
    private static final void setScrimAlpha(TorritorScrimView view, float alpha) {
        view.scrimAlpha = alpha;
    }

    // A faint scrim follows the workspace text colour instead of its own.
    @Override
    public boolean isDarkTextMode() {
        // For example, scrimAlpha 0.2 returns the inverse of the workspace dark-text attribute,
        // and 0.5 defers to the base class.
        return this.scrimAlpha <= (float)0.3 ? !ContextColors.getBooleanAttr(this.getContext(), AttrIds2.isWorkspaceDarkText) : super.isDarkTextMode();
    }

    // Only takes over the system bars while the scrim is almost fully opaque.
    @Override
    public void updateSystemBars() {
        // Requires the view to be visible (0) and the view alpha to be above 0.9, and the
        // background alpha relative to the scrim alpha to be above 0.9: background alpha 204 with
        // scrimAlpha 0.9 gives 204 / 229.5 ≈ 0.889, which fails.
        int n = this.getVisibility() == 0 && getAlpha() > (float)0.9 && Color.alpha(backgroundColor) / (255f * this.scrimAlpha) > (float)0.9 ? 1 : 0;
        SystemUiController systemUiController = getSystemUiController();
        if (n != 0) {
            // The light-bar flag is the opposite of the dark-text mode chosen above.
            systemUiController.updateLightBars(1, !isDarkTextMode());
        } else {
            // When the scrim is not dominant, the bar flags this view sets are cleared.
            systemUiController.resetFlags(1, 0);
        }
    }

}
