/*
 * Looks up the camera output sizes to leave out for one fixed device model and a given image
 * format, using the camera library's device quirk registry.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;

import java.util.ArrayList;
import java.util.List;

public class CameraSizeExclusions {
    public final String deviceModel;

    public CameraSizeExclusions(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public List getExcludedSizes(int imageFormat) {
        ExcludedSupportedSizesQuirk excludedSizesQuirk = (ExcludedSupportedSizesQuirk) DeviceQuirks.get(ExcludedSupportedSizesQuirk.class);

        // A device without this quirk gets a fresh empty list on this path rather than null, so
        // callers can iterate the result directly.
        if (excludedSizesQuirk == null) {
            return new ArrayList<>();
        } else {
            return excludedSizesQuirk.getExcludedSizes(deviceModel, imageFormat);
        }
    }
}
