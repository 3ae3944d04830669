package unnamed;

import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.internal.compat.quirk.Nexus4AndroidLTargetAspectRatioQuirk;

public class AspectRatioQuirkResolver {
    public int getAspectRatioQuirkValue(String cameraId, CameraInfoInternal cameraInfoInternal) {
        Nexus4AndroidLTargetAspectRatioQuirk quirk = (Nexus4AndroidLTargetAspectRatioQuirk) Quirks.get(Nexus4AndroidLTargetAspectRatioQuirk.class);
        if (quirk != null) {
            return quirk.c();
        }
        AspectRatioLegacyApi21Quirk quirk2 = (AspectRatioLegacyApi21Quirk) QuirkFinder.find(cameraId, cameraInfoInternal).get(AspectRatioLegacyApi21Quirk.class);
        if (quirk2 != null) {
            return quirk2.c();
        }
        return 3;
    }
}
