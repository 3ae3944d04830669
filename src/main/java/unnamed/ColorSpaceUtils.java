package unnamed;

/** The colour-space helpers Cam16 uses (androidx.core's package-private CamUtils): sRGB ⇄ XYZ and L*. */
final class ColorSpaceUtils {
    static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}};

    static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    private ColorSpaceUtils() {
    }

    /** An sRGB channel (0..255) as linear light, 0..100. */
    static float linearized(int channel) {
        float normalized = channel / 255.0f;
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f;
        }
        return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** The colour's XYZ (Y of white is 100), written into outXyz. */
    static void xyzFromArgb(int argb, float[] outXyz) {
        float r = linearized((argb >> 16) & 0xff);
        float g = linearized((argb >> 8) & 0xff);
        float b = linearized(argb & 0xff);
        for (int i = 0; i < 3; i++) {
            outXyz[i] = SRGB_TO_XYZ[i][0] * r + SRGB_TO_XYZ[i][1] * g + SRGB_TO_XYZ[i][2] * b;
        }
    }

    /** The relative luminance Y (0..100) of a lightness L*. */
    static float yFromLstar(float lstar) {
        if (lstar > 8.0f) {
            return (float) Math.pow((lstar + 16.0f) / 116.0f, 3.0f) * 100.0f;
        }
        return lstar / (24389.0f / 27.0f) * 100.0f;
    }

    /** The lightness L* (0..100) of a colour. */
    static float lstarFromArgb(int argb) {
        float[] xyz = new float[3];
        xyzFromArgb(argb, xyz);
        float y = xyz[1] / 100.0f;
        if (y <= 216.0f / 24389.0f) {
            return y * (24389.0f / 27.0f);
        }
        return (float) Math.cbrt(y) * 116.0f - 16.0f;
    }

    /** The grey of lightness L*. */
    static int argbFromLstar(float lstar) {
        float y = yFromLstar(lstar);
        return androidx.core.graphics.ColorUtils.XYZToColor(y * WHITE_POINT_D65[0] / 100.0f, y,
                y * WHITE_POINT_D65[2] / 100.0f);
    }
}
