// Stands in for quickstep's TaskThumbnailView (the launcher host's view of a task's snapshot, not served by the
// registries): only its preview position helper is used, which fits a snapshot into a thumbnail.
package com.android.quickstep.views;

import android.graphics.Matrix;
import android.graphics.Rect;

import unnamed.ThumbnailInfo;

public class TaskThumbnailView {

    /** The system bar flags the snapshot asks for (getSysUiStatusNavFlags): none, no snapshot is shown. */
    public int getSysUiStatusNavFlags() {
        return 0;
    }

    /** Fits a task's snapshot into a thumbnail (PreviewPositionHelper). */
    public static class b {
        private final Matrix matrix = new Matrix();

        /** Fits the snapshot's rect, less its insets, to the thumbnail's width (updateThumbnailMatrix). */
        public void i(Rect snapshotRect, ThumbnailInfo info, int width, int height,
                      com.android.launcher3.i deviceProfile, int displayRotation, boolean applyPadding) {
            Rect insets = applyPadding ? info.insets : new Rect();
            float snapshotWidth = snapshotRect.width() - insets.left - insets.right;
            float scale = snapshotWidth > 0 ? width / snapshotWidth : 1f;
            matrix.setTranslate(-insets.left, -insets.top);
            matrix.postScale(scale, scale);
        }

        /** The snapshot-to-thumbnail matrix (getMatrix). */
        public Matrix e() {
            return matrix;
        }
    }
}
