/*
 * Watches the device light sensor and reports readings to one LuxListener. start registers for
 * updates and stop unregisters. In between, onSensorChanged drops readings while disabled or
 * within 150 ms of the last handled one. Each kept reading goes to onLightValue, then to
 * onThreshold with true (dark) at or below lowThreshold, or false (light) at or above
 * highThreshold.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class LightSensorListener implements SensorEventListener {
    public interface LuxListener {
        void onThreshold(boolean darkMode, float lux);
        default void onLightValue(float lux){ }
    }
    public final SensorManager sm;
    public final Sensor lightSensor;
    public LuxListener listener;
    /**
     * Wall-clock time in ms of the last handled reading. It starts at 0, so the first reading
     * always passes.
     */
    public long lastEventTime;
    public boolean enabled;
    // Lux values at or below / at or above which the listener is told about dark / light
    public float lowThreshold = 45f;
    public float highThreshold = 100f;
    public LightSensorListener(Context context) {
        sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // This is null when the device has no light sensor, and start and stop then do nothing.
        lightSensor = sm.getDefaultSensor(Sensor.TYPE_LIGHT);
        enabled = true;
    }
    public void start() {
        if (sm != null && lightSensor != null) {
            sm.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
    public void setEnabled(boolean value){ enabled = value; }
    public void setListener(LuxListener listener) { this.listener = listener; }
    public void stop() {
        if (sm != null && lightSensor != null) {
            sm.unregisterListener(this);
        }
    }
    @Override public void onSensorChanged(SensorEvent event) {
        if (!enabled){ return; }
        // Handle at most one reading every 150 ms
        long now = System.currentTimeMillis();
        // For example, a reading at 1000 ms after one handled at 900 ms is dropped, while one at
        // 1050 ms is kept.
        if (now - lastEventTime < 150) { return; }
        // The timestamp is updated before the listener check, so readings that arrive with no
        // listener still use up the 150 ms window.
        lastEventTime = now;
        if (listener != null) {
            float lux = event.values[0];
            listener.onLightValue(lux);
            // Between the thresholds, for example at 70 lux, only onLightValue fires. At 45 lux
            // onThreshold(true) also fires, and at 100 lux onThreshold(false).
            if (lux <= lowThreshold) {
                listener.onThreshold(true, lux);
            } else if (lux >= highThreshold) {
                listener.onThreshold(false, lux);
            }
        }
    }
    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
