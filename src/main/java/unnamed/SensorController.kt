/*
 * Singleton that registers one listener for the rotation-vector sensor at the fastest rate and for
 * the magnetic-field sensor at the normal rate, then republishes its readings through LiveData.
 * start creates the SensorListener only once and wires its callback to emitValue. It then gets the
 * SensorManager and registers both sensors. stop unregisters that listener and clears it, so a
 * later start builds a new one. Readings reach stateOwner through a coroutine on the main
 * dispatcher. A missing manager, a missing sensor or a failed registration is only logged.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object SensorController {

    /**
     * Built through LazyFactory, so the service lookup in createSensorManager runs when value is
     * read.
     */
    private val sensorManagerLazy = LazyFactory.lazy<SensorManager?> {
        createSensorManager()
    }

    private val stateLiveData = MutableLiveData<SensorData>()

    val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    /**
     * Exposed read-only, so only emitValue can post values.
     */
    val stateOwner: LiveData<SensorData>
        get() = stateLiveData

    private fun createSensorManager(): SensorManager? {
        // A null result makes hasRotationSensor return false and makes startListening stop before
        // it registers anything.
        return ContextCompat.getSystemService(getAppContext(), SensorManager::class.java)
    }

    /**
     * Returns false when no sensor manager is available and also when the device has no default
     * rotation-vector sensor.
     */
    fun hasRotationSensor(): Boolean {
        val sm = getSensorManager() ?: return false
        return sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null
    }

    fun getSensorManager(): SensorManager? {
        return sensorManagerLazy.value
    }

    fun getAppContext(): Context {
        return AppContext.context
    }

    // Publishes the value on the main dispatcher.
    private fun emitValue(v: SensorData) {
        // Main.immediate sets the value without re-dispatching when the caller is already on the
        // main thread; otherwise it posts the assignment there.
        MainScope()
            .launch(Dispatchers.Main.immediate) {
                stateLiveData.value = v
            }
    }

    fun registerNormalListener(
        sm: SensorManager,
        type: Sensor,
    ) {

        // Uses the shared listener field, so start must create it first. The returned boolean only
        // picks which log entry is written.
        val registered = sm.registerListener(
            listener,
            type,
            SensorManager.SENSOR_DELAY_NORMAL,
        )
        val tag: String
        val message: String
        if (registered) {
            tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        } else {
            tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }
        Logger2.log(tag, message)
    }

    fun registerFastestListener(
        sm: SensorManager,
        type: Sensor,
    ) {
        // Same flow as registerNormalListener, but with SENSOR_DELAY_FASTEST for the highest
        // delivery rate.
        val registered = sm.registerListener(
            listener,
            type,
            SensorManager.SENSOR_DELAY_FASTEST,
        )
        val tag: String
        val message: String
        if (registered) {
            tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        } else {
            tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        }
        Logger2.log(tag, message)
    }

    fun registerAllSensors(sm: SensorManager) {
        val rotationType = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        // let returns Unit, so the elvis branch runs only when the sensor is absent; the helper
        // logs a failed registration itself.
        rotationType?.let { registerFastestListener(sm, it) }
            ?: Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )

        // Handled on its own, so a device without one of the two sensors still registers the
        // other.
        val workerType = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        workerType?.let { registerNormalListener(sm, it) }
            ?: Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
    }

    fun startListening() {
        val sm = getSensorManager()
        // Without a manager nothing is registered, and start ends after this log entry.
        if (sm == null) {
            Logger2.log(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
            return
        }
        registerAllSensors(sm)
    }

    var listener: SensorListener? = null

    fun start(activity: Activity) {
        Logger2.log(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        // A listener left from an earlier start is kept, so the activity passed to a later start
        // is not used for it.
        if (listener == null) {
            listener = SensorListener(activity) { v ->
                emitValue(v)
            }
        }
        startListening()
    }

    fun stop() {
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        )
        // Unregistering with only the listener removes it from every sensor it was registered for.
        // Clearing the field lets the next start create a fresh listener.
        listener?.let { l -> getSensorManager()?.unregisterListener(l) }
        listener = null
    }
}
