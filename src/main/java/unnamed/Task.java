package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.graphics.drawable.Drawable;

/** A recent task as the overview shows it (quickstep's Task): its key and description, and the icon and label
 *  loaded for it. */
public class Task {
    public final TaskKey key;
    public ActivityManager.TaskDescription taskDescription;
    public Drawable icon;
    public String label;

    public Task(TaskKey key, ActivityManager.TaskDescription taskDescription) {
        this.key = key;
        this.taskDescription = taskDescription;
    }

    /** What a task is known by: its id, the component it started, and its user. */
    public static class TaskKey {
        public final int id;
        public final ComponentName component;
        public final int userId;

        public TaskKey(int id, ComponentName component, int userId) {
            this.id = id;
            this.component = component;
            this.userId = userId;
        }

        public ComponentName getComponent() {
            return component;
        }

        public String getPackageName() {
            return component.getPackageName();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TaskKey && ((TaskKey) o).id == id && ((TaskKey) o).userId == userId
                    && ((TaskKey) o).component.equals(component);
        }

        @Override
        public int hashCode() {
            return id;
        }
    }
}
