package unnamed;

import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.view.AppTransitionAnimationSpec;

/** One task's part of an app transition: its id, its thumbnail and where it starts. */
public final class AppTransitionSpec {
    private final int taskId;
    private final HardwareBuffer thumbnail;
    private final Rect rect;

    public AppTransitionSpec(int taskId, HardwareBuffer thumbnail, Rect rect) {
        this.taskId = taskId;
        this.thumbnail = thumbnail;
        this.rect = rect;
    }

    public AppTransitionAnimationSpec toAnimationSpec() {
        return new AppTransitionAnimationSpec(taskId, thumbnail, rect);
    }
}
