/*
 * Static helpers that build or adjust platform ActivityOptions for launches: custom and remote
 * animations, remote transitions, windowing modes, recents-order freezing and source info.
 * LauncherFeatureFlags.useTaskAnimations decides between the task-level and the plain platform
 * factory in both animation builders. Each adjuster changes the options passed in and returns that
 * same object, so calls can be chained.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

public abstract class ActivityOptionsUtils {
    public static void applyWindowingMode(ActivityOptions options, LaunchConfig.LaunchParams params) {
        // Only a params windowing mode of 3 changes the options, setting launch mode 4; any other
        // value leaves them untouched.
        if (params.windowingMode == 3) {
            options.setLaunchWindowingMode(4);
        }

    }

    /**
     * The started listener posts r on h instead of running it inline, so the callback runs on the
     * handler's thread; a null r makes the listener a no-op. With the flag set a task-level custom
     * animation is built, otherwise a plain custom animation.
     */
    public static ActivityOptions makeCustomAnimationCompat(Context context, int res, int res2, Runnable r, Handler h) {
        ActivityOptions options;
        if (!LauncherFeatureFlags.useTaskAnimations) {
            Runnable callback = r;
            options = ActivityOptions.makeCustomAnimation(context, res, res2, 0, h, new ActivityOptions.OnAnimationStartedListener() {
                public void onAnimationStarted(long elapsedRealTime) {
                    if (callback != null) {
                        h.post(callback);
                    }

                }
            }, null);
        } else {
            Runnable callback = r;
            options = ActivityOptions.makeCustomTaskAnimation(context, res, res2, h, new ActivityOptions.OnAnimationStartedListener() {
                public void onAnimationStarted(long elapsedRealTime) {
                    if (callback != null) {
                        h.post(callback);
                    }

                }
            }, null);
        }

        return options;
    }

    public static ActivityOptions makeFreeform() {
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setLaunchWindowingMode(5);
        return options;
    }

    public static ActivityOptions makeRemoteAnimation(RemoteAnimationWrapper wrapper) {
        // With the flag set the wrapper's config is passed along with its runner; otherwise only
        // the runner is used.
        return LauncherFeatureFlags.useTaskAnimations ? ActivityOptions.makeRemoteAnimation(wrapper.getRunner(), wrapper.getConfig()) : ActivityOptions.makeRemoteAnimation(wrapper.getRunner());
    }

    public static ActivityOptions makeRemoteTransition(RemoteTransitionWrapper wrapper) {
        return ActivityOptions.makeRemoteTransition(wrapper.getRemoteTransition());
    }

    public static ActivityOptions makeWindowingOptions(boolean enabled) {
        return makeBasicWithWindowingMode(enabled, true);
    }

    /**
     * Sets mode 3 when primary is true and 4 otherwise; makeWindowingOptions always passes true,
     * so it yields mode 3.
     */
    public static ActivityOptions makeBasicWithWindowingMode(boolean enabled, boolean primary) {
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setLaunchWindowingMode(primary ? 3 : 4);
        return options;
    }

    public static ActivityOptions freezeRecentTasks(ActivityOptions options) {
        options.setFreezeRecentTasksReordering();
        return options;
    }

    public static ActivityOptions setSourceInfo(ActivityOptions options, long timestamp) {
        // The call is made only on API level S and above; on older releases the options come back
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            options.setSourceInfo(1, timestamp);
        }

        return options;
    }
}
