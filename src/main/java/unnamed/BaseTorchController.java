package unnamed;

import android.hardware.camera2.CameraManager;

/**
 * The torch of one camera, for devices whose torch has no brightness levels: it is lit at its only level.
 * TorchController adds the levels of Android 13+. The owner names the camera and the camera service by
 * overriding getCameraId and getCameraManager; without them there is no torch to drive.
 */
public class BaseTorchController {
    public String getCameraId() {
        return null;
    }

    public CameraManager getCameraManager() {
        return null;
    }

    public int getStrengthLevel() {
        return 1;
    }

    public boolean isStrengthAdjustable() {
        return false;
    }

    /** Lights the torch; without levels the strength asked for is its only one. */
    public void setStrength(float strength) {
        String cameraId = getCameraId();
        CameraManager cameraManager = getCameraManager();
        if (cameraId == null || cameraManager == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, true);
        } catch (Exception e) {
            Logger2.w(XorCipher.decodeToString(new byte[]{}, new byte[]{}), e.getMessage(), e);
        }
    }
}
