package unnamed;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device quirk that lists extra supported camera surface combinations once at
 * construction and returns its per-camera list, or an empty list when the quirk is absent.
 */
public class ExtraSurfaceCombinations {
    public final ExtraSupportedSurfaceCombinationsQuirk quirk;

    public ExtraSurfaceCombinations() {
        // DeviceQuirks.get returns null when the quirk is not active on this device, which
        // getExtraCombinations checks for.
        quirk = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirks.get(
                ExtraSupportedSurfaceCombinationsQuirk.class);
    }

    public List getExtraCombinations(
            String cameraId) {
        // A fresh empty list lets callers iterate without a null check.
        if (quirk == null) {
            return new ArrayList<>();
        }
        return quirk.getExtraSupportedSurfaceCombinations(cameraId);
    }
}
