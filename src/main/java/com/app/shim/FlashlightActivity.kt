/*
 * Drives a flashlight screen: a button switches the lamp through FlashlightController, a seek bar
 * sets its level, and a sensor panel shows readings from SensorController. initView wires the
 * views once, then two observers repaint from FlashlightController.enabledState and
 * SensorController.stateOwner. The view model's state is checked along with the controller, both
 * when choosing the lamp icons and when the button is pressed. Sensor updates run between onResume
 * and onPause, and only on devices with a rotation sensor.
 */
package com.app.shim

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import unnamed.BaseActivity
import unnamed.DrawableIds
import unnamed.EventBuilder
import unnamed.EventTracker
import unnamed.FlashlightController
import unnamed.FlashlightViewModel
import unnamed.LayoutBinding
import unnamed.LayoutIds3
import unnamed.SensorController
import unnamed.XorCipher
import unnamed.setDebouncedClickListener

class FlashlightActivity : BaseActivity<LayoutBinding>(LayoutIds3.activity_mb_flash_light) {

  private val viewModel by lazy { FlashlightViewModel(lifecycle, FlashlightController) }
 
  override fun hasToolbar(): Boolean = false

  override fun initView(savedInstanceState: Bundle?) {
    EventBuilder.create(EventTracker(), XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).send()
    binding.apply {
      actionPanel
        .setLeftIconResource(DrawableIds.ic_back_white)
        .setTitle("")
        .setLeftIconClickListener { finish() }
      closeImage.setDebouncedClickListener { onTogglePressed() }
      contentLayout.visibility = if (!FlashlightController.isSupported()) View.INVISIBLE else View.VISIBLE
      val max = FlashlightController.getMaxLevel()
      val current = FlashlightController.getLevel()
      // The bar shows the level as a percentage of the maximum using integer division: max 5 and
      // current 2 give 40. A max of 0 or less shows 100.
      val progress = if (max > 0) (current * 100) / max else 100
      adView.progress = progress
      adView.setOnSeekBarChangeListener(LevelSeekListener())
      FlashlightController.enabledState.observe(this@FlashlightActivity) { enabled ->
        // Shown as on only while the view model's flashlight is not on
        val isOn = viewModel.state.value != true && enabled
        closeImage.setImageResource(if (isOn) DrawableIds.ic_flashlight_on else DrawableIds.ic_flashlight_off)
        itemView.setImageResource(if (isOn) DrawableIds.img_flashlight_light_on else DrawableIds.img_flashlight_light_off)
      }
      SensorController.stateOwner.observe(this@FlashlightActivity) { data ->
        messageText.text = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + data.level()
        iconImage.rotation = data.rotation()
      }
    }
  }

  private class LevelSeekListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
      // Only user drags reach setLevel, and the 0–100 progress is passed on unchanged.
      if (!fromUser) return
      FlashlightController.setLevel(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
  }

  override fun onPause() {
    super.onPause()
    SensorController.stop()
  }

  override fun onResume() {
    super.onResume()
    val hasRotation = SensorController.hasRotationSensor()
    // Without a rotation sensor the header is removed from layout and the sensor is never started,
    // though onPause still calls stop.
    binding.headerLayout.visibility = if (hasRotation) View.VISIBLE else View.GONE
    if (hasRotation) {
      SensorController.start(this)
    }
  }

  private fun onTogglePressed() {
    // Runs first, so the view model's flashlight is switched off and the controller reset.
    // toggleFlashlight then reads enabledState again to decide between on and off.
    turnOffSystemFlashlight()
    toggleFlashlight()
  }

  private fun turnOffSystemFlashlight() {
    if (viewModel.state.value == true) {
      viewModel.toggle()
    }
    if (FlashlightController.enabledState.value == true) {
      FlashlightController.turnOff()
    }
  }

  private fun toggleFlashlight() {
    if (FlashlightController.enabledState.value == true) {
      FlashlightController.turnOff()
      return
    }
    FlashlightController.turnOn()
  }

  companion object {
    private val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
  }
}
