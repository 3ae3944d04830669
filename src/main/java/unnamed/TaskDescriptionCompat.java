package unnamed;

import android.app.ActivityManager;
import android.graphics.Bitmap;

/** The icon a task's description carries (quickstep's TaskDescriptionCompat), or null. */
public final class TaskDescriptionCompat {

    private TaskDescriptionCompat() {
    }

    @SuppressWarnings("deprecation")
    public static Bitmap getIcon(ActivityManager.TaskDescription taskDescription, int userId) {
        return taskDescription == null ? null : taskDescription.getIcon();
    }
}
