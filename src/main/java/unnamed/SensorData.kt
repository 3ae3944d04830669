package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt

/** One reading of the device's orientation, in degrees: compass heading and tilt on both axes. */
data class SensorData(val azimuth: Float, val pitch: Float, val roll: Float) {
    /** Tilt from lying flat, in whole degrees (0 = level). */
    fun level(): Int = maxOf(abs(pitch), abs(roll)).roundToInt()

    /** Rotation that keeps a compass pointer on north. */
    fun rotation(): Float = -azimuth
}
