/*
 * Builds animators for state-transition elements on the activity's overview panel. Animation type
 * 0 gets a plain float ObjectAnimator, type 1 gets a spring animator with fixed tuning, and any
 * other type goes to the parent factory.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public class ActivityStateAnimator<ACTIVITY_TYPE extends BaseLauncherActivity, STATE_TYPE> extends StateTransitionController.AnimationFactory<STATE_TYPE> {
    protected final ACTIVITY_TYPE activity;

    public ActivityStateAnimator(ACTIVITY_TYPE activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Animator createStateElementAnimation(int animType, float... values) {
        if (animType == 0) {
            return ObjectAnimator.ofFloat((com.android.quickstep.views.c) this.activity.getOverviewPanel(), com.android.quickstep.views.c.Q2, values);
        }
        if (animType == 1) {
            com.android.quickstep.views.c overviewPanel = (com.android.quickstep.views.c) this.activity.getOverviewPanel();
            SpringBuilder springBuilder = new SpringBuilder(this.activity);
            // A damping ratio below 1 lets the spring overshoot a little before it settles, and
            // 0.002 is the smallest change that still counts as visible.
            return springBuilder.setMinVisibleChange(0.002f).setDampingRatio(0.8f).setStiffness(250.0f).setValues(values).build(overviewPanel, com.android.quickstep.views.c.T2);
        }
        return super.createStateElementAnimation(animType, values);
    }
}
