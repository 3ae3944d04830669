package unnamed;

import android.app.ActivityOptions;

/** The options an app is launched with from the launcher. */
public class LaunchState {
    public final ActivityOptions options;

    public LaunchState(ActivityOptions options) {
        this.options = options;
    }
}
