package unnamed;

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

/**
 * Wrapper of the {@link ImageCaptureRotationOptionQuirk}.
 */
public class ImageCaptureRotationChecker {

    public boolean isRotationOptionSupported() {
        ImageCaptureRotationOptionQuirk quirk = QuirkRegistry.get(ImageCaptureRotationOptionQuirk.class);

        // Quirk not found, rotation option is supported.
        if (quirk == null) {
            return true;
        }

        return quirk
                .g(CaptureOptions.ROTATION);
    }

    /** Check if it should use rotation workaround. */
    public boolean needsRotationWorkaround(androidx.camera.core.h image) {
        return isRotationOptionSupported() && ImageFormats.isAffectedFormat(image.getFormat());
    }
}
