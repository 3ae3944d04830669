/*
 * Adapts a Kotlin no-argument function to an Animator listener, running that function once each
 * time an animation end is reported.
 */
package com.welnonex;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Function0 onEnd;

    public AnimationEndListener(Function0 function0) {
        this.onEnd = function0;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only end events reach the callback; cancel, repeat and start events are ignored.
        this.onEnd.invoke();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
