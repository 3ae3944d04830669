package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

/**
 * Helper for accessing features in [EdgeEffect] in a backwards compatible
 * fashion.
 */
object EdgeEffectCompat {
    fun createEdgeEffect(context: Context) =
        if (Build.VERSION.SDK_INT >= 31) {
            androidx.core.widget.EdgeEffectCompat.create(context, null)
        } else {
            EdgeEffectFallback(context)
        }

    /**
     * On API 31 and newer this delegates to [EdgeEffectCompatApi.pull]. On older APIs it
     * invokes [EdgeEffect.onPull] and returns [deltaDistance] unchanged.
     *
     * @param edgeEffect [EdgeEffect] to pull
     */
    fun pull(
        edgeEffect: EdgeEffect,
        deltaDistance: Float,
        displacement: Float,
    ): Float =
        if (Build.VERSION.SDK_INT >= 31) {
            androidx.core.widget.EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement)
        } else {
            edgeEffect.onPull(deltaDistance, displacement)
            deltaDistance
        }

    fun getDistance(edgeEffect: EdgeEffect) =
        if (Build.VERSION.SDK_INT >= 31) {
            androidx.core.widget.EdgeEffectCompat.getDistance(edgeEffect)
        } else {
            0f
        }

    fun absorb(
        edgeEffect: EdgeEffect,
        velocity: Int,
    ) {
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect.onAbsorb(velocity)
        } else {
            if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(velocity)
            }
        }
    }

    fun release(
        edgeEffect: EdgeEffect,
        delta: Float,
    ) {
        if (edgeEffect is EdgeEffectFallback) {
            edgeEffect.releaseDelta(delta)
        } else {
            edgeEffect.onRelease()
        }
    }

    // Absorbs the velocity only when it fits within the current pull distance;
    // returns the absorbed velocity, or 0 when nothing was absorbed.
    fun absorbVelocity(
        edgeEffect: EdgeEffect,
        velocity: Float,
        edgeEffectLength: Float,
        density: Density,
    ): Float {
        val pixelVelocity = density.computeVelocity(velocity)
        val pixelMaxVel = edgeEffectLength * getDistance(edgeEffect)

        return if (pixelVelocity <= pixelMaxVel) {
            absorb(edgeEffect, velocity.roundToInt())
            velocity
        } else {
            0f
        }
    }
}
