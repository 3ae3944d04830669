package unnamed;

import android.view.RemoteAnimationAdapter;
import android.window.RemoteTransition;

/** A launch animation the system runs through the launcher (quickstep's RemoteAnimationAdapterCompat): the
 *  adapter, and the transition it takes with shell transitions. */
public class RemoteAnimationWrapper {
    private final RemoteAnimationAdapter runner;
    private final RemoteTransition config;

    public RemoteAnimationWrapper(RemoteAnimationAdapter runner, RemoteTransition config) {
        this.runner = runner;
        this.config = config;
    }

    public RemoteAnimationAdapter getRunner() {
        return runner;
    }

    public RemoteTransition getConfig() {
        return config;
    }
}
