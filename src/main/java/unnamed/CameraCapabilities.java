/*
 * Checks whether a camera lists a given capability in its REQUEST_AVAILABLE_CAPABILITIES array by
 * scanning it linearly.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;

public abstract class CameraCapabilities {
    public static boolean hasCapability(CameraCharacteristicsCompat characteristicsHolder, int capability) {
        int[] capabilities = (int[]) characteristicsHolder.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        // When the camera reports no capabilities array, the method returns false instead of
        // failing.
        if (capabilities != null) {
            for (int available : capabilities) {
                if (available == capability) {
                    return true;
                }
            }
        }
        return false;
    }
}
