/*
 * Reads a legacy auto-exposure FPS quirk from the camera's quirk list once and, if the quirk
 * exists, forces its target FPS range into capture request options. Without the quirk the range
 * stays null and applyToBuilder changes nothing.
 */
package unnamed;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;

import androidx.camera.core.impl.Quirks;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;

public class CameraFpsRange {

    public final Range fpsRange;

    public CameraFpsRange(Quirks typedItemList) {
        AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) typedItemList.get(AeFpsRangeLegacyQuirk.class);
        if (aeFpsRangeLegacyQuirk == null) {
            this.fpsRange = null;
        } else {
            this.fpsRange = aeFpsRangeLegacyQuirk.getTargetAeFpsRange();
        }
    }

    public void applyToBuilder(Camera2ImplConfig.Builder builder) {
        Range range = fpsRange;
        if (range != null) {
            // The REQUIRED priority makes this range override any other value set for the same
            // option.
            builder.setCaptureRequestOptionWithPriority(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range, Config.OptionPriority.REQUIRED);
        }
    }
}
