/*
 * Shared library of animation timing curves. Most constants are framework interpolators, including
 * cubic Bézier PathInterpolators. The others are hand-written or composed curves set up in the
 * static block. The factory methods wrap an existing interpolator to clamp its output or to
 * confine it to part of the input range, or they pick an ease-out curve by velocity.
 */
package unnamed;

import android.graphics.Path;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

public abstract class Interpolators {
    public static final Interpolator LINEAR = new LinearInterpolator();
    public static final Interpolator ACCELERATE = new AccelerateInterpolator();
    public static final Interpolator ACCELERATE_HALF = new AccelerateInterpolator(0.5f);
    public static final Interpolator ACCELERATE_075 = new AccelerateInterpolator(0.75f);
    public static final Interpolator ACCELERATE_15 = new AccelerateInterpolator(1.5f);
    public static final Interpolator ACCELERATE_2 = new AccelerateInterpolator(2.0f);
    public static final Interpolator DECELERATE = new DecelerateInterpolator();
    public static final Interpolator DECELERATE_15 = new DecelerateInterpolator(1.5f);
    public static final Interpolator DECELERATE_17 = new DecelerateInterpolator(1.7f);
    public static final Interpolator DECELERATE_2 = new DecelerateInterpolator(2.0f);
    public static final Interpolator DECELERATE_25 = new DecelerateInterpolator(2.5f);
    public static final Interpolator DECELERATE_3 = new DecelerateInterpolator(3.0f);
    public static final Interpolator ACCELERATE_DECELERATE = new AccelerateDecelerateInterpolator();
    public static final Interpolator FAST_OUT_SLOW_IN = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    public static final Interpolator LINEAR_OUT_SLOW_IN = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);
    public static final Interpolator STANDARD = new PathInterpolator(0.6f, 0.0f, 0.4f, 1.0f);
    public static final Interpolator DECELERATE_PATH = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
    public static final Interpolator FAST_IN = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    /**
     * Returns 1 for every input, so the animated value jumps straight to its end value.
     */
    public static final Interpolator STEP_AT_END = f -> 1.0f;
    /**
     * Returns 0 until the input reaches 1, so the value stays at its start until the final frame.
     */
    public static final Interpolator STEP_AT_START = f -> f < 1.0f ? 0.0f : 1.0f;
    public static final Interpolator BOUNCE_PATH;
    public static final Interpolator EASE_OUT_CUBIC;
    public static final Interpolator EASE_OUT_QUINT;
    public static final Interpolator EMPHASIZED_ACCELERATE;
    public static final Interpolator EMPHASIZED_COMPOSITE;
    public static final Interpolator EMPHASIZED_DECELERATE;
    public static final Interpolator EMPHASIZED_PATH;
    public static final Interpolator OVERSHOOT_12;
    public static final Interpolator OVERSHOOT_17;

    static {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        // The first segment climbs steeply to 0.4 by x ≈ 0.167. The second then eases into 1 at x
        // = 1.
        path.cubicTo(0.05f, 0.0f, 0.133333f, 0.08f, 0.166666f, 0.4f);
        path.cubicTo(0.225f, 0.94f, 0.5f, 1.0f, 1.0f, 1.0f);
        BOUNCE_PATH = new PathInterpolator(path);
        OVERSHOOT_12 = new OvershootInterpolator(1.2f);
        OVERSHOOT_17 = new OvershootInterpolator(1.7f);
        Interpolator interpolator = new PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f);
        EMPHASIZED_PATH = interpolator;
        // Feeds the emphasized path's output through the accelerate-decelerate curve.
        EMPHASIZED_COMPOSITE = f -> ACCELERATE_DECELERATE.getInterpolation(EMPHASIZED_PATH.getInterpolation(f));
        EMPHASIZED_ACCELERATE = new Interpolator() {
            @Override
            public float getInterpolation(float f) {
                // Mirrors EMPHASIZED_DECELERATE by evaluating it at 1 - f and subtracting the
                // result from 1, then reshapes that with DECELERATE_3. The field is read only when
                // the curve is evaluated, so it is already assigned even though its assignment
                // comes after this one.
                return Interpolators.DECELERATE_3.getInterpolation(1.0f - Interpolators.EMPHASIZED_DECELERATE.getInterpolation(1.0f - f));
            }
        };
        EMPHASIZED_DECELERATE = new Interpolator() {
            // scaled so that an input of 1 maps to 1
            private float decelerate(float f) {
                // 0.7407408 equals 1 - 0.35/1.35. An input of 0 gives 0, and an input of 0.35
                // gives 0.5 / 0.7407 ≈ 0.675.
                return (1.0f - 0.35f / (f + 0.35f)) / 0.7407408f;
            }

            @Override
            public float getInterpolation(float f) {
                return decelerate(f);
            }
        };
        EASE_OUT_QUINT = new Interpolator() {
            @Override
            public float getInterpolation(float f) {
                float f2 = f - 1.0f;
                // Computes 1 + (f - 1)^5: f = 0 gives 0, and f = 0.5 gives 1 - 1/32 ≈ 0.969.
                return 1.0f + (f2 * f2 * f2 * f2 * f2);
            }
        };
        EASE_OUT_CUBIC = new Interpolator() {
            @Override
            public float getInterpolation(float f) {
                float f2 = f - 1.0f;
                // Computes 1 + (f - 1)^3: f = 0 gives 0, and f = 0.5 gives 0.875.
                return 1.0f + (f2 * f2 * f2);
            }
        };
    }

    public static Interpolator createClampedInterpolator(final Interpolator interpolator, final float lowerBound, final float upperBound) {
        return f -> Handlers.clamp(interpolator.getInterpolation(f), lowerBound, upperBound);
    }

    public static Interpolator createRangeInterpolator(final Interpolator interpolator, final float lowerBound, final float upperBound) {
        // Equal bounds are allowed. An upper bound below the lower bound throws an
        // IllegalArgumentException formatted with both bounds.
        if (!(upperBound < lowerBound)) {
            // Maps the input range from lowerBound to upperBound onto 0 to 1 for the wrapped
            // interpolator. Inputs below the range give 0 and inputs above it give 1. For bounds
            // 0.2 and 0.6, an input of 0.4 evaluates the wrapped curve at 0.5.
            return f -> {
                // When the bounds are equal and the input sits exactly on them, the division below
                // would be by zero. In that case the result is 0 for an input of 0 and 1
                // otherwise.
                if (f == lowerBound && f == upperBound) {
                    return f == 0.0f ? 0.0f : 1.0f;
                } else if (f < lowerBound) {
                    return 0.0f;
                } else {
                    if (f > upperBound) {
                        return 1.0f;
                    }
                    return interpolator.getInterpolation((f - lowerBound) / (upperBound - lowerBound));
                }
            };
        }
        throw new IllegalArgumentException(String.format(XorCipher.decodeToString(new byte[]{}, new byte[]{}), Float.valueOf(upperBound), Float.valueOf(lowerBound)));
    }

    public static Interpolator getDampedInterpolator(float velocity) {
        // A speed above 10 in either direction selects the steeper quintic ease-out. A speed of 10
        // or less selects the cubic one.
        return Math.abs(velocity) > 10.0f ? EASE_OUT_QUINT : EASE_OUT_CUBIC;
    }
}
