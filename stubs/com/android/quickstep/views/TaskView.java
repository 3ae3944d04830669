// Stands in for quickstep's TaskView (the launcher host's task card in the overview, not served by the
// registries): only its full-screen drawing parameters are used.
package com.android.quickstep.views;

import android.content.Context;
import android.graphics.RectF;

public class TaskView {

    private final TaskThumbnailView thumbnail = new TaskThumbnailView();

    /** The task's snapshot view. */
    public TaskThumbnailView getThumbnail() {
        return thumbnail;
    }

    /** How a task draws between its card and full screen (FullscreenDrawParams): no decoration insets here, the
     *  corner radius going from none at full screen to the card's, and the scale. */
    public static class p {
        private final float cardCornerRadius;
        /** The decoration insets. */
        public final RectF d = new RectF();
        /** The corner radius. */
        public float e;
        /** The scale. */
        public float f = 1f;

        public p(Context context) {
            cardCornerRadius = 8 * context.getResources().getDisplayMetrics().density;
        }

        /** Sets the parameters for the progress towards the card and the scale (setProgress). */
        public void a(float progress, float scale, int width, com.android.launcher3.i deviceProfile,
                      TaskThumbnailView.b previewHelper) {
            f = scale;
            e = cardCornerRadius * progress / Math.max(scale, 0.0001f);
        }
    }
}
