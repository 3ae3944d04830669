/*
 * Adds torch strength control through CameraManager on API 33 and later, and uses the superclass
 * behaviour on older releases. The maximum strength level is read once from
 * FLASH_INFO_STRENGTH_MAXIMUM_LEVEL and cached in cachedMaxStrength; 1 is used when it cannot be
 * read. A maximum of 1 means the strength cannot be adjusted. Every camera call is wrapped in
 * ResultBox, so a thrown error becomes a failure value instead of propagating. On failure,
 * getStrengthLevel returns the superclass value, and setStrength logs the error and returns
 * normally.
 */
package unnamed;

import kotlin.ResultKt;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import kotlin.Unit;

public class TorchController extends BaseTorchController {
    /**
     * A negative value means not loaded yet; once loadMaxStrength stores a result, later calls
     * return it without querying the camera.
     */
    public int cachedMaxStrength = -1;

    @Override
    public int getStrengthLevel() {
        Object success;
        Object obj;
        if (Build.VERSION.SDK_INT < 33) {
            return super.getStrengthLevel();
        }
        String cameraId2 = getCameraId();
        // Without a camera id there is nothing to query, so the superclass value is used.
        if (cameraId2 == null) {
            return super.getStrengthLevel();
        }
        try {
            ResultBox.Companion companion = ResultBox.Companion;
            CameraManager cameraManager = getCameraManager();
            // A null CameraManager yields a null value, which leads to the same superclass
            // fallback as a failure.
            success = ResultBox.wrap(cameraManager != null ? Integer.valueOf(cameraManager.getTorchStrengthLevel(cameraId2)) : null);
        } catch (Throwable th) {
            ResultBox.Companion companion2 = ResultBox.Companion;
            success = ResultBox.wrap(ResultKt.createFailure(th));
        }
        // A failure's payload is discarded, so the null check below picks the superclass value.
        if (ResultBox.isFailure(success)) {
            obj = null;
        } else {
            obj = success;
        }
        Integer num = (Integer)obj;
        return num != null ? num.intValue() : super.getStrengthLevel();
    }

    @Override
    public boolean isStrengthAdjustable() {
        if (Build.VERSION.SDK_INT < 33) {
            return super.isStrengthAdjustable();
        }
        int maxStrength = getMaxStrength();
        // A maximum of 1 offers only one level, so only other values count as adjustable; an
        // unreadable maximum is also cached as 1 and reports false.
        boolean z = maxStrength != 1;
        Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + getMaxStrength() + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + z);
        return z;
    }

    @Override
    public void setStrength(float strength) {
        Unit unit;
        Object success;
        if (Build.VERSION.SDK_INT < 33) {
            super.setStrength(strength);
            return;
        }
        try {
            ResultBox.Companion companion = ResultBox.Companion;
            // Treats strength as a fraction of the maximum and raises results below 1 to 1,
            // because turnOnTorchWithStrengthLevel rejects levels under 1; with a maximum of 10,
            // 0.5 gives 5 and 0.02 rounds 0.2 to 0, which then becomes 1.
            int maxStrength = Math.max(1, kotlin.math.MathKt.roundToInt(strength * getMaxStrength()));
            Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + getMaxStrength() + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + maxStrength);
            String cameraId2 = getCameraId();
            // A missing camera id or manager leaves unit null, and the torch is not touched.
            if (cameraId2 != null) {
                CameraManager cameraManager = getCameraManager();
                if (cameraManager != null) {
                    cameraManager.turnOnTorchWithStrengthLevel(cameraId2, maxStrength);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
            } else {
                unit = null;
            }
            success = ResultBox.wrap(unit);
        } catch (Throwable th) {
            ResultBox.Companion companion2 = ResultBox.Companion;
            success = ResultBox.wrap(ResultKt.createFailure(th));
        }
        // Errors are only logged, so callers never see an exception from this method.
        Throwable exceptionOrNull = ResultBox.exceptionOrNull(success);
        if (exceptionOrNull != null) {
            if (Logger2.isEnabled()) {
                exceptionOrNull.printStackTrace();
            }
            Logger2.log(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + exceptionOrNull.getMessage());
        }
        ResultBox.box(success);
    }

    public int getMaxStrength() {
        // Overridable hook; by default it returns the cached value from loadMaxStrength.
        return loadMaxStrength();
    }

    public final int loadMaxStrength() {
        Object success;
        int maxStrength = cachedMaxStrength;
        // A cached value of zero or more is returned without another lookup.
        if (maxStrength >= 0) {
            return maxStrength;
        }
        try {
            ResultBox.Companion companion = ResultBox.Companion;
            Integer maxLevel;
            if (Build.VERSION.SDK_INT < 33) {
                // Strength levels do not exist before API 33, so the maximum is 1.
                maxLevel = 1;
            } else {
                String cameraId2 = getCameraId();
                if (cameraId2 != null) {
                    CameraManager cameraManager = getCameraManager();
                    if (cameraManager != null) {
                        CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId2);
                        if (cameraCharacteristics != null) {
                            maxLevel = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL);
                        } else {
                            maxLevel = null;
                        }
                    } else {
                        maxLevel = null;
                    }
                } else {
                    maxLevel = null;
                }
            }
            success = ResultBox.wrap(maxLevel);
        } catch (Throwable th) {
            ResultBox.Companion companion2 = ResultBox.Companion;
            success = ResultBox.wrap(ResultKt.createFailure(th));
        }
        if (ResultBox.isFailure(success)) {
            // A failure becomes null, so it gets the same fallback of 1 as a missing value.
            success = null;
        }
        Integer num = (Integer)success;
        // The fallback is cached too, so a lookup that fails once, such as when no camera id is
        // set yet, keeps 1 for the life of this object.
        cachedMaxStrength = num != null ? num.intValue() : 1;
        return cachedMaxStrength;
    }
    
}
