/*
 * Derives the CAM16 viewing-condition constants once from a white point, adapting luminance,
 * background lightness and surround. make does each step in order, each feeding the next, and the
 * private constructor only stores the results, which the getters hand out.
 */
package unnamed;

/**
 * The surround a colour is seen in, as CAM16 models it (androidx.core's package-private ViewingConditions):
 * DEFAULT is the sRGB white point under a 200 lux room, on a mid-grey (L* 50) background, average surround.
 */
final class ViewingConditions {
    /**
     * The adapting luminance is 200 lux divided by π, scaled by the grey background's relative
     * luminance Y/100.
     */
    static final ViewingConditions DEFAULT = make(ColorSpaceUtils.WHITE_POINT_D65,
            (float) (200.0f / Math.PI * ColorSpaceUtils.yFromLstar(50.0f) / 100.0f), 50.0f, 2.0f, false);

    private final float aw;
    private final float nbb;
    private final float ncb;
    private final float c;
    private final float nc;
    private final float n;
    private final float[] rgbD;
    private final float fl;
    private final float flRoot;
    private final float z;

    private ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl,
            float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround,
            boolean discountingIlluminant) {
        // The white point is carried into CAM16 RGB by the matrix rows; rW, gW and bW are reused
        // both for adaptation and for aw.
        float[][] m = ColorSpaceUtils.XYZ_TO_CAM16RGB;
        float rW = whitePoint[0] * m[0][0] + whitePoint[1] * m[0][1] + whitePoint[2] * m[0][2];
        float gW = whitePoint[0] * m[1][0] + whitePoint[1] * m[1][1] + whitePoint[2] * m[1][2];
        float bW = whitePoint[0] * m[2][0] + whitePoint[1] * m[2][1] + whitePoint[2] * m[2][2];
        // Surround 2 gives f = 1.0 and c = lerp(0.59, 0.69, 1.0) = 0.69; surround 1 gives f = 0.9,
        // where both branches yield 0.59, so c has no jump.
        float f = 0.8f + surround / 10.0f;
        float c = f >= 0.9f ? lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f) : lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        float d = discountingIlluminant ? 1.0f
                : f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        // The degree of adaptation is clamped to [0, 1]; at 0 every rgbD entry is 1, meaning no
        // adaptation, while discounting the illuminant forces full adaptation.
        d = Math.max(0.0f, Math.min(1.0f, d));
        float[] rgbD = {d * (100.0f / rW) + 1.0f - d, d * (100.0f / gW) + 1.0f - d, d * (100.0f / bW) + 1.0f - d};
        // At adapting luminance 0, k and k4 are 1, so fl is 0, and rgbA and aw come out 0 as well.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = ColorSpaceUtils.yFromLstar(backgroundLstar) / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] rgbAFactors = {
                (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)};
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbA[i] = 400.0f * rgbAFactors[i] / (rgbAFactors[i] + 27.13f);
        }
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        // ncb is given the same value as nbb, and nc the surround factor f.
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    float getAw() { return aw; }
    float getN() { return n; }
    float getNbb() { return nbb; }
    float getNcb() { return ncb; }
    float getC() { return c; }
    float getNc() { return nc; }
    float[] getRgbD() { return rgbD; }
    float getFl() { return fl; }
    float getFlRoot() { return flRoot; }
    float getZ() { return z; }
}
