/*
 * Builds an AnimatorSet that animates launcher views in. The constructor first runs a zero-length
 * state change from TYPE_START to TYPE_DEFAULT. It then adds scale and fade-in animations for the
 * workspace and for the view from g2(), optional state animations, and a scrim animation, all
 * running for 350 ms with one interpolator. Nothing starts on construction; callers add listeners
 * and then call start().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.android.launcher3.Workspace;
import com.android.launcher3.o;

public class SwipeUpAnimation {
    private final AnimatorSet animatorSet = new AnimatorSet();
    private final float startScale;

    public SwipeUpAnimation(o launcher, boolean animateWorkspace) {
        applyStateTransition(launcher, animateWorkspace);
        // This line must stay before the addScaleAndAlphaAnimations calls. They read startScale,
        // and reading it before assignment would animate from 0.
        this.startScale = com.android.launcher3.util.b.e(launcher).d(DimenIds2.swipe_up_scale_start);
        Workspace workspace = launcher.s2();
        workspace.setPivotToScaleWithSelf(launcher.g2());
        addScaleAndAlphaAnimations(workspace);
        addScaleAndAlphaAnimations(launcher.g2());
        // The workspace state animation joins the set only when animateWorkspace is true, matching
        // the immediate TYPE_START step in applyStateTransition.
        if (animateWorkspace) {
            AnimatorBuilder builder = new AnimatorBuilder(350L);
            launcher.s2().getStateTransitionAnimation().e(builder, WorkspaceAnimationType.TYPE_DEFAULT, new StateAnimationConfig());
            animatorSet.play(builder.buildAnim());
        }
        if (launcher instanceof com.android.launcher3.e) {
            AnimatorBuilder builder = new AnimatorBuilder(350L);
            ((com.android.launcher3.e) launcher).f3().setStateWithAnimation(WorkspaceAnimationType.TYPE_DEFAULT, new StateAnimationConfig(), builder);
            animatorSet.play(builder.buildAnim());
        }
        animatorSet.play(launcher.D0().getSysUiScrim().i(0.0f, 1.0f));
        // Setting the duration and interpolator on the set overrides them on every child,
        // including the animations built by the builders.
        animatorSet.setDuration(350L);
        animatorSet.setInterpolator(Interpolators.DECELERATE_PATH);
    }

    private void addScaleAndAlphaAnimations(final View view) {
        ObjectAnimator scaleAnim =
                ObjectAnimator.ofFloat(view, AnimationProperties.SCALE, startScale, 1.0f);
        scaleAnim.setDuration(350L);
        scaleAnim.setInterpolator(Interpolators.DECELERATE_PATH);
        animatorSet.play(scaleAnim);

        ObjectAnimator alphaAnim =
                ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
        alphaAnim.setDuration(350L);
        alphaAnim.setInterpolator(Interpolators.DECELERATE_PATH);
        animatorSet.play(alphaAnim);

        // onAnimationEnd also fires after a cancel, so the view is left at full scale and opacity
        // however the set stops.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                AnimationProperties.SCALE.set(view, 1f);
                view.setAlpha(1f);
            }
        });
    }

    private void applyStateTransition(o launcher, boolean animateWorkspace) {
        StateAnimationConfig config = new StateAnimationConfig();
        config.flags = 14;
        // A zero duration makes this state change complete as soon as it is started.
        config.duration = 0L;
        launcher.U0().animateToState(
                WorkspaceAnimationType.TYPE_START, WorkspaceAnimationType.TYPE_DEFAULT, config).start();
        ((com.android.quickstep.views.c) launcher.C0()).getScroller().forceFinished(true);
        if (animateWorkspace) {
            launcher.s2().getStateTransitionAnimation().e(StateCallbacks.IMMEDIATE, WorkspaceAnimationType.TYPE_START, config);
        }
    }

    /**
     * Returns this so that calls can be chained; add listeners before start() if they need the
     * start callback.
     */
    public SwipeUpAnimation addListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public void start() {
        animatorSet.start();
    }
}
