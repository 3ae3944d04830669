/*
 * Converts each rotation-vector sensor event into a compass heading, pitch and roll in degrees,
 * remapped so the axes follow the activity's current screen rotation. The three float arrays are
 * scratch buffers, which are reused on every event rather than allocated each time.
 */
package unnamed

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface

/** Turns rotation-vector readings into [SensorData], in the activity's screen orientation. */
class SensorListener(private val activity: Activity, private val onData: (SensorData) -> Unit) : SensorEventListener {
    private val rotation = FloatArray(9)
    private val remapped = FloatArray(9)
    private val orientation = FloatArray(3)

    override fun onSensorChanged(event: SensorEvent) {
        // Events from any other sensor type are ignored.
        if (event.sensor.type != Sensor.TYPE_ROTATION_VECTOR) return
        SensorManager.getRotationMatrixFromVector(rotation, event.values)
        @Suppress("DEPRECATION")
        val screenRotation = activity.windowManager.defaultDisplay.rotation
        // Picks which device axes become world X and Y, so a rotated screen still reads as
        // upright; rotation 0 keeps the device axes unchanged.
        val (x, y) = when (screenRotation) {
            Surface.ROTATION_90 -> SensorManager.AXIS_Y to SensorManager.AXIS_MINUS_X
            Surface.ROTATION_180 -> SensorManager.AXIS_MINUS_X to SensorManager.AXIS_MINUS_Y
            Surface.ROTATION_270 -> SensorManager.AXIS_MINUS_Y to SensorManager.AXIS_X
            else -> SensorManager.AXIS_X to SensorManager.AXIS_Y
        }
        SensorManager.remapCoordinateSystem(rotation, x, y, remapped)
        SensorManager.getOrientation(remapped, orientation)
        val degrees = orientation.map { Math.toDegrees(it.toDouble()).toFloat() }
        // The heading comes from getOrientation in the range -180..180, and this line shifts it to
        // 0..360: for example, -90 becomes (-90 + 360) % 360 = 270.
        onData(SensorData((degrees[0] + 360f) % 360f, degrees[1], degrees[2]))
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
