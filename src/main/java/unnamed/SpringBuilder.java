/*
 * Runs a spring curve from 0 to 1 and uses it as the animator's interpolator, so the property
 * moves across its values the way the spring does. Setters change the curve, and build computes
 * its duration.
 */
package unnamed;

import android.content.Context;
import android.util.FloatProperty;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/** Builds an animation of a property through its values that moves like a damped spring
 *  (SpringCurveBuilder); it is settled once within the smallest visible change of the whole travel. */
public class SpringBuilder {
    private final SpringCurveBuilder curve;
    private final float density;
    private float minVisibleChange = 0.01f;
    private float[] values = {0f, 1f};

    public SpringBuilder(Context context) {
        curve = new SpringCurveBuilder(context).setStartValue(0f).setEndValue(1f);
        density = context.getResources().getDisplayMetrics().density;
    }

    public SpringBuilder setMinVisibleChange(float change) {
        minVisibleChange = change;
        return this;
    }

    public SpringBuilder setDampingRatio(float ratio) {
        curve.setDampingRatio(ratio);
        return this;
    }

    public SpringBuilder setStiffness(float stiffness) {
        curve.setStiffness(stiffness);
        return this;
    }

    public SpringBuilder setValues(float... values) {
        this.values = values;
        return this;
    }

    public <T> ValueAnimator build(T target, FloatProperty<T> property) {
        float travel = Math.abs(values[values.length - 1] - values[0]);
        // Dividing the visible change by the travel sets how close the curve must get to 1. The
        // density factor cancels the curve's own division by density. With values 0 and 200 and
        // the default 0.01, it settles within 0.00005. Equal first and last values give a ratio of
        // 1. An empty values array throws on the index.
        curve.setDistanceRatio(travel == 0 ? 1f : minVisibleChange / travel * density).build();
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values);
        animator.setDuration(curve.getDuration());
        animator.setInterpolator(curve::interpolate);
        return animator;
    }
}
