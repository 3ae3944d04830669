package unnamed;

import android.graphics.Rect;

public interface TransitionCallback {

    void onStart(AnimationTarget target);

    void onEnd(TransitionDetails transitionInfo);

    void onTransition(TransitionRequest transition, AnimationTarget[] targets,
            AnimationTarget[] targets2, Rect rect, Rect rect2);
}
