/*
 * Motion interpolator that delegates velocity, progress and stop checks to whichever stop engine
 * is current. setBezier switches to the always-present StopLogicEngine and configures it; setCubic
 * switches to a SpringStopEngine created on first use and configures that. The current engine
 * starts as the StopLogicEngine, so calls made before either setter read an unconfigured engine.
 * Each setter call replaces the previous engine's configuration rather than creating a new engine.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.SpringStopEngine;
import androidx.constraintlayout.core.motion.utils.StopEngine;
import androidx.constraintlayout.core.motion.utils.StopLogicEngine;
import androidx.constraintlayout.motion.widget.MotionInterpolator;

public class InterpolatorSwitcher extends MotionInterpolator {
    public StopLogicEngine bezierInterpolator = new StopLogicEngine();
    public SpringStopEngine cubicInterpolator;
    /**
     * Field order matters: bezierInterpolator is initialized above, so current refers to it, not
     * null.
     */
    public StopEngine current = this.bezierInterpolator;

    @Override
    public float getVelocity() {
        return this.current.getVelocity();
    }

    public void setBezier(float length, float height, float concavitySharpness, float diff, float offset, float duration2) {
        StopLogicEngine bezierInterpolator = this.bezierInterpolator;
        this.current = bezierInterpolator;
        bezierInterpolator.config(length, height, concavitySharpness, diff, offset, duration2);
    }

    public boolean isFinished() {
        return this.current.isStopped();
    }

    public void setCubic(float h, float v, float length2, float velocity, float friction, float tension, float gravity, int direction) {
        // Created lazily, then reused and reconfigured by later calls.
        if (this.cubicInterpolator == null) {
            this.cubicInterpolator = new SpringStopEngine();
        }
        SpringStopEngine cubicInterpolator = this.cubicInterpolator;
        this.current = cubicInterpolator;
        cubicInterpolator.springConfig(h, v, length2, velocity, friction, tension, gravity, direction);
    }

    @Override
    public float getInterpolation(float input) {
        return this.current.getInterpolation(input);
    }
}
