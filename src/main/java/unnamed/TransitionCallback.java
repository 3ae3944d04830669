/*
 * Callback contract for a remote transition, notified at its start, at its end, and on a
 * transition request with targets and rectangles.
 */
package unnamed;

import android.graphics.Rect;
import android.view.RemoteAnimationTarget;
import android.window.TransitionInfo;
import android.window.TransitionRequestInfo;

public interface TransitionCallback {

    void onStart(RemoteAnimationTarget target);

    void onEnd(TransitionInfo transitionInfo);

    void onTransition(TransitionRequestInfo transition, RemoteAnimationTarget[] targets,
            RemoteAnimationTarget[] targets2, Rect rect, Rect rect2);
}
