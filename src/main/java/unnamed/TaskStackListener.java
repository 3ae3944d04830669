/*
 * Base class of empty callbacks for task stack events, so subclasses override only what they need.
 * Three callbacks forward by default to simpler ones. onTaskMovedToFront and onTaskInfoChanged
 * drop the task info, and onTaskRemoved passes only its task id.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.window.TaskSnapshot;

public abstract class TaskStackListener {
    public void onTaskStackChanged() {
    }

    public void onActivityPinned(String packageName, int userId, int taskId, int stackId) {
    }

    /**
     * Overriding this without calling super means onTaskMovedToFrontSimple is no longer called.
     */
    public void onTaskMovedToFront(ActivityManager.RunningTaskInfo taskInfo) {
        onTaskMovedToFrontSimple();
    }

    public void onTaskMovedToFrontSimple() {
    }

    /**
     * Overriding this without calling super means onTaskInfoChangedSimple is no longer called.
     */
    public void onTaskInfoChanged(ActivityManager.RunningTaskInfo info) {
        onTaskInfoChangedSimple();
    }

    public void onTaskInfoChangedSimple() {
    }

    public void onActivityForcedResizable(String packageName, int taskId, int reason) {
    }

    public void onTaskProfileLocked(int taskId, int userId) {
    }

    public void onActivityRestartAttempt(ActivityManager.RunningTaskInfo task,
            boolean homeTaskVisible, boolean clearedTask, boolean wasVisible) {
    }

    /**
     * This does not forward to onTaskRemovedById; only onTaskRemoved does.
     */
    public void onTaskRemovalStarted(int taskId) {
    }

    public void onTaskRemoved(ActivityManager.RunningTaskInfo taskInfo) {
        // Reads taskId from the info, so a null info throws NullPointerException.
        onTaskRemovedById(taskInfo.taskId);
    }

    public void onTaskRemovedById(int taskId) {
    }

    public void onTaskCreated(int taskId, ComponentName componentName) {
    }

    public void onTaskMovedToBack(int taskId, int displayId) {
    }

    public void onTaskDescriptionChanged(ActivityManager.RunningTaskInfo taskInfo) {
    }

    public void onActivityUnpinned() {
    }

    public void onTaskSnapshotChanged(ActivityManager.RunningTaskInfo runningTaskInfo) {
    }

    public void onTaskSnapshotLoaded(int taskId, TaskSnapshot snapshot) {
    }

    public void onTaskDisplayChanged(int taskId, int newDisplayId) {
    }

    public void onRecentsAnimationStart() {
    }

    public void onActivityRequestedOrientation(int orientation) {
    }

    public void onPinnedStackVisibilityChanged(boolean visible) {
    }

    public void onAppTransitionStarting() {
    }

    public void onAppTransitionFinished() {
    }

    public void onTaskFocusChanged(int taskId) {
    }
}
