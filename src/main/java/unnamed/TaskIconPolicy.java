package unnamed;

import android.os.UserHandle;

/** Whether a recent task shows the icon its description gives (quickstep's task icon rule): the current user's
 *  tasks do; another user's task shows its app's icon, badged for the user. */
public final class TaskIconPolicy {

    private TaskIconPolicy() {
    }

    public static boolean shouldUseTaskIcon(Task task) {
        return task.key.userId == UserHandle.myUserId();
    }
}
