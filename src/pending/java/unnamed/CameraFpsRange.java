package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;

public class CameraFpsRange {

    public final Range fpsRange;

    public CameraFpsRange(TypedItemList typedItemList) {
        AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) typedItemList.findByExactType(AeFpsRangeLegacyQuirk.class);
        if (aeFpsRangeLegacyQuirk == null) {
            this.fpsRange = null;
        } else {
            this.fpsRange = aeFpsRangeLegacyQuirk.getRange();
        }
    }

    public void applyToBuilder(RequestOptionsConfig.Builder builder) {
        Range range = fpsRange;
        if (range != null) {
            builder.setOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range, OptionConfig.Priority.REQUIRED);
        }
    }
}
