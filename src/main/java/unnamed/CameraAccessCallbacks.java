/*
 * Forwards a camera-access-priority change to the given CameraManager.AvailabilityCallback by
 * calling its handler directly.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public abstract class CameraAccessCallbacks {
    public static void onCameraAccessPrioritiesChanged(CameraManager.AvailabilityCallback availabilityCallback) {
        availabilityCallback.onCameraAccessPrioritiesChanged();
    }
}
