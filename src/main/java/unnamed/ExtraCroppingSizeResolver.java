/*
 * Picks the output size for a PRIV surface. It uses the device quirk's verified resolution only
 * when that resolution covers more pixels than the requested size.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.SurfaceConfig;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public class ExtraCroppingSizeResolver {
    public final ExtraCroppingQuirk extraCroppingQuirk;

    public ExtraCroppingSizeResolver() {
        // DeviceQuirks.get returns null when the quirk does not apply to this device, and
        // chooseSize then returns its input unchanged.
        this((ExtraCroppingQuirk) DeviceQuirks.get(ExtraCroppingQuirk.class));
    }

    public ExtraCroppingSizeResolver(ExtraCroppingQuirk extraCroppingQuirk) {
        this.extraCroppingQuirk = extraCroppingQuirk;
    }

    public Size chooseSize(Size size) {
        ExtraCroppingQuirk extraCroppingQuirk = this.extraCroppingQuirk;
        if (extraCroppingQuirk == null) {
            return size;
        }
        Size verifiedSize = extraCroppingQuirk.getVerifiedResolution(SurfaceConfig.ConfigType.PRIV);
        if (verifiedSize == null) {
            return size;
        }
        // Equal areas keep the requested size. For example, a verified 1920x1080 (2,073,600
        // pixels) replaces a requested 1280x720 (921,600 pixels).
        return verifiedSize.getWidth() * verifiedSize.getHeight() > size.getWidth() * size.getHeight() ? verifiedSize : size;
    }
}
