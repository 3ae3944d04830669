package unnamed;

import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

/**
 * Wrapper of the {@link ImageCaptureRotationOptionQuirk}.
 */
public class ImageCaptureRotationChecker {

    public boolean isRotationOptionSupported() {
        ImageCaptureRotationOptionQuirk quirk = DeviceQuirks.get(ImageCaptureRotationOptionQuirk.class);

        // Quirk not found, rotation option is supported.
        if (quirk == null) {
            return true;
        }

        return quirk
                .isSupported(CaptureConfig.OPTION_ROTATION);
    }

    /** Check if it should use rotation workaround. */
    public boolean needsRotationWorkaround(ImageProxy image) {
        return isRotationOptionSupported() && ImageUtil.isJpegFormats(image.getFormat());
    }
}
