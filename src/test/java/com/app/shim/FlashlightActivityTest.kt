/*
 * One Robolectric test of the flashlight screen. It gives the shadow camera service a camera "0"
 * with a flash and the sensor service a rotation-vector sensor, then starts the activity, taps the
 * toggle twice and feeds one tilt reading. Each step idles the main looper so that posted torch
 * and UI work lands before the asserts.
 */
package com.app.shim

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import unnamed.DrawableIds
import unnamed.FlashLightBindingImpl
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class FlashlightActivityTest {

    // One test only: FlashlightController and SensorController are app-wide objects holding the first app's services.
    @Test
    fun switchesTheTorchAndShowsTheTilt() {
        // The devices are registered before the activity is built, so its setup already finds a
        // flash camera and a rotation sensor.
        val app = RuntimeEnvironment.getApplication()
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", characteristics)
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))

        val activity = Robolectric.buildActivity(FlashlightActivity::class.java).setup().get()
        val binding = activity.binding as FlashLightBindingImpl
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals(View.VISIBLE, binding.headerLayout.visibility)

        binding.closeImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first click turns the torch on and switches the button's icon to the "on" drawable.
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        assertEquals(DrawableIds.ic_flashlight_on, shadowOf(binding.closeImage.drawable).createdFromResId)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        binding.closeImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        // Turning the torch off changes the large picture in itemView, not only the button.
        assertEquals(DrawableIds.img_flashlight_light_off, shadowOf(binding.itemView.drawable).createdFromResId)

        // the phone tipped 30 degrees forward: the level reads 30
        val half = Math.toRadians(15.0)
        // A rotation vector stores sin(θ/2) on the rotation axis and cos(θ/2) as the scalar. For θ
        // = 30° about x, half is 15°, so the values are about 0.2588, 0, 0 and 0.9659.
        val tilted = SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)!!)
            .setValues(floatArrayOf(sin(half).toFloat(), 0f, 0f, cos(half).toFloat()))
            .build()
        // The event reaches only listeners the activity registered, and the idle that follows lets
        // the text update run.
        shadowOf(sensors).sendSensorEventToListeners(tilted)
        shadowOf(Looper.getMainLooper()).idle()
        // endsWith accepts any label before the number; the displayed angle has to round to
        // exactly 30.
        assertTrue(binding.messageText.text.toString().endsWith("30"))
    }
}
