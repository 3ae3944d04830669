package unnamed;

import android.animation.ObjectAnimator;
import android.util.FloatProperty;

/** A float that animates and runs its update callback on each change. */
public class AnimatedValue {
    private static final FloatProperty<AnimatedValue> VALUE = new FloatProperty<AnimatedValue>("value") {
        @Override
        public void setValue(AnimatedValue animatedValue, float value) {
            animatedValue.updateValue(value);
        }

        @Override
        public Float get(AnimatedValue animatedValue) {
            return animatedValue.value;
        }
    };

    private final Runnable updateCallback;
    public float value;

    public AnimatedValue(Runnable updateCallback) {
        this.updateCallback = updateCallback;
    }

    /** An animator (not started) from one value to the other. */
    public ObjectAnimator animateToValue(float start, float end) {
        return ObjectAnimator.ofFloat(this, VALUE, start, end);
    }

    /** Sets the value and runs the callback when it changed. */
    public void updateValue(float newValue) {
        if (Float.compare(newValue, value) != 0) {
            value = newValue;
            updateCallback.run();
        }
    }
}
