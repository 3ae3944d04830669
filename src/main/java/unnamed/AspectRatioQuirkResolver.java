/*
 * Chooses an aspect-ratio value for one camera by checking quirks in order. A device-wide
 * Nexus4AndroidLTargetAspectRatioQuirk wins first, then a per-camera AspectRatioLegacyApi21Quirk
 * read from that camera's characteristics, and otherwise the fixed value 3.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.quirk.CameraQuirks;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.internal.compat.quirk.Nexus4AndroidLTargetAspectRatioQuirk;

public class AspectRatioQuirkResolver {
    public int getAspectRatioQuirkValue(String cameraId, CameraCharacteristicsCompat cameraInfoInternal) {
        // The device quirk needs no camera id, so when present it overrides any per-camera quirk.
        Nexus4AndroidLTargetAspectRatioQuirk quirk = (Nexus4AndroidLTargetAspectRatioQuirk) DeviceQuirks.get(Nexus4AndroidLTargetAspectRatioQuirk.class);
        if (quirk != null) {
            return quirk.getCorrectedAspectRatio();
        }
        AspectRatioLegacyApi21Quirk quirk2 = (AspectRatioLegacyApi21Quirk) CameraQuirks.get(cameraId, cameraInfoInternal).get(AspectRatioLegacyApi21Quirk.class);
        if (quirk2 != null) {
            return quirk2.getCorrectedAspectRatio();
        }
        return 3;
    }
}
