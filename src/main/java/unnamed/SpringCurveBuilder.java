package unnamed;

import android.content.Context;

/** A damped spring from a start value to an end value: its duration until it settles within the smallest
 *  visible change, and its value over that time as an interpolator. */
public class SpringCurveBuilder {
    private final float density;
    private float startValue;
    private float endValue;
    private float velocity;
    private float distanceRatio = 1f;
    private float dampingRatio = 0.5f;
    private float stiffness = 1500f;
    private long duration;

    public SpringCurveBuilder(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public SpringCurveBuilder setStartValue(float value) {
        startValue = value;
        return this;
    }

    public SpringCurveBuilder setEndValue(float value) {
        endValue = value;
        return this;
    }

    /** Velocity in value units per second. */
    public SpringCurveBuilder setVelocity(float value) {
        velocity = value;
        return this;
    }

    /** Value units per pixel: the spring is settled once it stays within one pixel of the end. */
    public SpringCurveBuilder setDistanceRatio(float ratio) {
        distanceRatio = ratio;
        return this;
    }

    public SpringCurveBuilder setDampingRatio(float ratio) {
        dampingRatio = ratio;
        return this;
    }

    public SpringCurveBuilder setStiffness(float value) {
        stiffness = value;
        return this;
    }

    public SpringCurveBuilder build() {
        float threshold = Math.abs(distanceRatio) / density;
        double time = 0;
        double step = 0.004;
        double settledSince = -1;
        while (time < 10) {
            if (Math.abs(valueAt(time) - endValue) < threshold) {
                if (settledSince < 0) {
                    settledSince = time;
                }
            } else {
                settledSince = -1;
            }
            if (settledSince >= 0 && time - settledSince > 0.1) {
                break;
            }
            time += step;
        }
        duration = (long) ((settledSince < 0 ? time : settledSince) * 1000);
        return this;
    }

    public long getDuration() {
        return duration;
    }

    /** The value at the fraction of the duration. */
    public float interpolate(float fraction) {
        return (float) valueAt(fraction * duration / 1000.0);
    }

    private double valueAt(double seconds) {
        double omega = Math.sqrt(stiffness);
        double offset = startValue - endValue;
        if (dampingRatio < 1) {
            double damped = omega * Math.sqrt(1 - dampingRatio * dampingRatio);
            double b = (velocity + dampingRatio * omega * offset) / damped;
            return endValue + Math.exp(-dampingRatio * omega * seconds)
                    * (offset * Math.cos(damped * seconds) + b * Math.sin(damped * seconds));
        }
        return endValue + (offset + (velocity + omega * offset) * seconds) * Math.exp(-omega * seconds);
    }
}
