/*
 * Fills lookup tables for two cubic Bezier curves that share unit-square endpoints, sampling
 * evenly spaced alpha values by bisection and pinning the final entry to 1. It also builds a
 * spline-based decay animation spec for a given Density. compute only delegates to computeSamples,
 * so both arrays need at least inclusiveResolution + 1 slots, or the final writes go out of
 * bounds.
 */
package unnamed

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.ui.unit.Density
import kotlin.math.abs

object CubicBezierSpline {

    fun compute(positions: FloatArray, times: FloatArray, inclusiveResolution: Int) {
        computeSamples(positions, times, inclusiveResolution)
    }

    private fun computeSamples(
        splinePositions: FloatArray,
        splineTimes: FloatArray,
        nbSamples: Int
    ) {
        // lower bounds of both searches carry over to the next sample
        var xMin = 0f
        var yMin = 0f

        var i = 0
        while (i < nbSamples) {
            // Alpha runs from 0 up to (nbSamples - 1) / nbSamples; for example, nbSamples = 4
            // gives 0, 0.25, 0.5 and 0.75, and index 4 is set to 1 after the loop.
            val alpha = i.toFloat() / nbSamples

            // POSITION: binary search for the x whose time curve reaches alpha
            var xMax = 1f
            var x = 0f
            var oneMinusX = 0f
            var coefX = 0f
            var cubeX = 0f
            while (true) {
                x = (xMax - xMin) / 2f + xMin
                oneMinusX = 1f - x
                coefX = x * 3f * oneMinusX
                cubeX = x * x * x
                // tx is the Bezier value with control points 0.175 and 0.35 at x. The loop has no
                // iteration cap and ends only when tx is within 1e-5 of alpha.
                val tx = (oneMinusX * 0.175f + x * 0.35000002f) * coefX + cubeX
                if (abs(tx - alpha) < 1e-5) {
                    break
                }
                if (tx > alpha) {
                    xMax = x
                } else {
                    xMin = x
                }
            }
            // The found x is evaluated on the curve with control points 0.5 and 1, so each
            // position entry maps the first curve's inverse through the second curve.
            splinePositions[i] = coefX * (oneMinusX * 0.5f + x) + cubeX

            // TIMES: binary search for the y whose position curve reaches alpha
            var yMax = 1f
            var y = 0f
            var oneMinusY = 0f
            var coefY = 0f
            var cubeY = 0f
            while (true) {
                y = (yMax - yMin) / 2f + yMin
                oneMinusY = 1f - y
                coefY = y * 3f * oneMinusY
                cubeY = y * y * y
                val dy = (oneMinusY * 0.5f + y) * coefY + cubeY
                if (abs(dy - alpha) < 1e-5) {
                    break
                }
                if (dy > alpha) {
                    yMax = y
                } else {
                    yMin = y
                }
            }
            // This mirrors the position step: y solves the 0.5/1 curve for alpha, and the stored
            // time is the 0.175/0.35 curve at y.
            splineTimes[i] = coefY * (oneMinusY * 0.175f + y * 0.35000002f) + cubeY
            i++
        }

        // last sample
        splineTimes[nbSamples] = 1.0f
        splinePositions[nbSamples] = 1.0f
    }

    /**
     * T is chosen at the call site; the returned spec is generated from a float decay spec built
     * from density.
     */
    fun <T> createProducer(density: Density) : DecayAnimationSpec<T> {
        return SplineBasedFloatDecayAnimationSpec(density).generateDecayAnimationSpec()
    }
}
