/*
 * Wraps another vectorized animation spec and holds it back for a fixed number of nanoseconds.
 * During the delay it reports the start value and the initial velocity. After that it forwards
 * every query to the wrapped spec, with the play time shifted back by the delay. Whether it is
 * infinite comes from the wrapped spec, and equality depends on the wrapped spec plus the delay.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

/**
 * Internal [Animation] wrapper that delays animations by a given amount of time.
 */
private class DelayedVectorizedSpec<V : AnimationVector>(
    private val vectorizedAnimationSpec: VectorizedAnimationSpec<V>,
    private val startDelayNanos: Long
) : VectorizedAnimationSpec<V> {
    override val isInfinite: Boolean
        get() = vectorizedAnimationSpec.isInfinite

    override fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long {
        // With a 100 ms delay and a 300 ms wrapped duration, the reported duration is 400 ms.
        return startDelayNanos + vectorizedAnimationSpec.getDurationNanos(
            initialValue, targetValue, initialVelocity
        )
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return if (playTimeNanos < startDelayNanos) {
            initialValue
        } else {
            // At play time 250 ms with a 100 ms delay, the wrapped spec is asked for its value at
            // 150 ms. At exactly the delay, it is asked for time 0.
            vectorizedAnimationSpec.getValueFromNanos(
                playTimeNanos - startDelayNanos,
                initialValue,
                targetValue,
                initialVelocity
            )
        }
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return if (playTimeNanos < startDelayNanos) {
            // The initial velocity is reported unchanged while waiting, not zero.
            initialVelocity
        } else {
            vectorizedAnimationSpec.getVelocityFromNanos(
                playTimeNanos - startDelayNanos,
                initialValue,
                targetValue,
                initialVelocity
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedVectorizedSpec<*>) return false
        return other.startDelayNanos == startDelayNanos && other.vectorizedAnimationSpec == vectorizedAnimationSpec
    }

    override fun hashCode(): Int {
        // Uses the same two fields that equals compares, so equal specs hash alike.
        return vectorizedAnimationSpec.hashCode() * 31 + startDelayNanos.hashCode()
    }
}
