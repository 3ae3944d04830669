/*
 * Wraps one platform RemoteTransition, set once by the constructor and returned unchanged by its
 * getter; the wrapper adds no behaviour of its own.
 */
package unnamed;

import android.window.RemoteTransition;

/** A shell transition the launcher runs (quickstep's RemoteTransitionCompat). */
public class RemoteTransitionWrapper {
    private final RemoteTransition remoteTransition;

    public RemoteTransitionWrapper(RemoteTransition remoteTransition) {
        this.remoteTransition = remoteTransition;
    }

    public RemoteTransition getRemoteTransition() {
        return remoteTransition;
    }
}
