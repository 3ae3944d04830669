/*
 * getActivityIntent takes the activity's component and passes it to getComponentIntent, which
 * builds an explicit MAIN/LAUNCHER intent for it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;

/** The intents that start an app from the launcher (Launcher3's AppInfo.makeLaunchIntent). */
public final class IntentFactory {

    private IntentFactory() {
    }

    public static Intent getActivityIntent(LauncherActivityInfo info) {
        return getComponentIntent(info.getComponentName());
    }

    public static Intent getComponentIntent(ComponentName component) {
        // NEW_TASK lets the intent start an activity from a non-activity context, and
        // RESET_TASK_IF_NEEDED applies the task reset that a home-screen launch gets.
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(component)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }
}
