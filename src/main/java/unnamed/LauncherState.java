package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

/** The orientation the overview lays out its pages in: its layout helper, and how it scales the screen down to a
 *  task. */
public class LauncherState {
    private LauncherLayoutHelper layoutHelper = LauncherLayoutHelper.defaultStrategy;

    public LauncherLayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    /** The scale that fits the screen into the task rect, and (written into pivot) the point the screen scales
     *  about to land on it. */
    public float computeScaleAndPivot(Rect taskRect, com.android.launcher3.i deviceProfile, PointF pivot) {
        float scale = Math.min(taskRect.width() / (float) deviceProfile.width,
                taskRect.height() / (float) deviceProfile.height);
        if (scale >= 1f) {
            pivot.set(taskRect.centerX(), taskRect.centerY());
        } else {
            pivot.set(taskRect.left / (1f - scale), taskRect.top / (1f - scale));
        }
        return scale;
    }
}
