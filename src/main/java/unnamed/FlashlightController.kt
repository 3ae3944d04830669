package unnamed

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The device's torch through the camera service: on/off, brightness on the devices that have levels
 * (Android 13+), and whether it is lit now, whoever lit it: [enabledState] follows the camera service's torch
 * reports, posted to the main thread, so a switch shows there after the call that made it.
 */
object FlashlightController {
    private val manager: CameraManager? by lazy {
        AppContext.context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
    }
    private val cameraId: String? by lazy { findTorchCamera() }
    private val state = MutableLiveData(false)
    private var level = 0
    private val torch = object : TorchController() {
        override fun getCameraId(): String? = this@FlashlightController.cameraId
        override fun getCameraManager(): CameraManager? = manager
    }

    val enabledState: LiveData<Boolean>
        get() = state

    init {
        manager?.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(id: String, enabled: Boolean) {
                if (id == cameraId) state.postValue(enabled)
            }
        }, Handler(Looper.getMainLooper()))
    }

    private fun findTorchCamera(): String? = try {
        manager?.cameraIdList?.firstOrNull {
            manager?.getCameraCharacteristics(it)?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
    } catch (e: Exception) {
        Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), e.message, e)
        null
    }

    private fun characteristic(key: CameraCharacteristics.Key<Int>): Int? =
        cameraId?.let { manager?.getCameraCharacteristics(it)?.get(key) }

    fun isSupported(): Boolean = cameraId != null

    /** Highest brightness level; 1 where the torch has no levels. */
    fun getMaxLevel(): Int = torch.maxStrength

    fun getLevel(): Int {
        if (level == 0) {
            level = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) 1
            else characteristic(CameraCharacteristics.FLASH_INFO_STRENGTH_DEFAULT_LEVEL) ?: getMaxLevel()
        }
        return level
    }

    /** Sets the brightness from a percentage of the highest level; a lit torch changes at once. */
    fun setLevel(percent: Int) {
        val max = getMaxLevel()
        level = (percent * max / 100).coerceIn(1, max)
        if (state.value == true) turnOn()
    }

    fun turnOn() = switch(true)

    fun turnOff() = switch(false)

    private fun switch(on: Boolean) {
        val id = cameraId ?: return
        try {
            if (on && torch.isStrengthAdjustable) {
                torch.setStrength(getLevel().toFloat() / getMaxLevel())
            } else {
                manager?.setTorchMode(id, on)
            }
        } catch (e: Exception) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), e.message, e)
        }
    }
}
