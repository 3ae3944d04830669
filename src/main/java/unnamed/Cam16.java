package unnamed;

public class Cam16 {
    public final float hue;
    public final float chroma;
    /**
     * lightness holds J, brightness Q, colorfulness M and saturation s; jstar, astar and bstar are
     * the J*, a*, b* coordinates that distanceTo measures in.
     */
    public final float lightness;
    public final float brightness;
    public final float colorfulness;
    public final float saturation;
    public final float jstar;
    public final float astar;
    public final float bstar;

    public Cam16(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /**
     * Bisects J over [0, 100] until the interval is narrower than 0.01, so at most 14 probes run
     * unless the exact-match break fires. It returns the last probe within 0.2 of the tone whose
     * color, re-read from ARGB, stays within distance 1 of the requested hue, or null if none
     * qualifies.
     */
    public static Cam16 solveForTone(float hue, float chroma, float tone) {
        float lower = 0.0f;
        float upper = 100.0f;
        // minY and minD start high and are overwritten only by a qualifying probe, so the early
        // exit below needs a probe with zero tone error and zero distance.
        float minY = 1000.0f;
        Cam16 result = null;
        float minD = 1000.0f;

        while (Math.abs(lower - upper) > 0.01f) {
            float mid = lower + ((upper - lower) / 2.0f);
            // Rendering the probe to a packed color first means the tone is measured on what an
            // ARGB int can actually hold.
            int iMid = fromJch(mid, chroma, hue).toArgb();
            float yMid = ColorSpaceUtils.lstarFromArgb(iMid);
            float dy = Math.abs(tone - yMid);

            if (dy < 0.2f) {
                // Re-derive CAM16 from the packed color, then rebuild it at the requested hue with
                // the measured J and chroma; their distance shows how far rendering moved the hue.
                Cam16 camMid = fromArgb(iMid);
                Cam16 camMidByTones = fromJch(camMid.getLightness(), camMid.getChroma(), hue);
                float d = camMid.distanceTo(camMidByTones);

                // distanceTo returns 1.41 * dE^0.63, so d <= 1 allows a raw J*a*b* distance of
                // about 0.58.
                if (d <= 1.0f) {
                    result = camMid;
                    minY = dy;
                    minD = d;
                }
            }

            if (minY == 0.0f && minD == 0.0f) {
                break;
            } else if (yMid < tone) {
                lower = mid;
            } else {
                upper = mid;
            }
        }

        return result;
    }

    /**
     * fillCam leaves hue and chroma in xyz[0] and xyz[1] and the other seven values in cam16 in
     * constructor order, so both arrays feed the constructor directly.
     */
    public static Cam16 fromArgb(int argb) {
        float[] cam16 = new float[7];
        float[] xyz = new float[3];
        fillCam(argb, ViewingConditions.DEFAULT, cam16, xyz);

        return new Cam16(xyz[0], xyz[1], cam16[0], cam16[1], cam16[2], cam16[3], cam16[4], cam16[5], cam16[6]);
    }

    // Reads XYZ from linrgb, writes hue and chroma back into it and the remaining values into result.
    public static void fillCam(int argb, ViewingConditions viewingConditions, float[] result, float[] linrgb) {
        // xyzFromArgb fills linrgb with X, Y, Z; the same array is read here and reused at the end
        // to return hue and chroma.
        ColorSpaceUtils.xyzFromArgb(argb, linrgb);

        float[][] matrix = ColorSpaceUtils.XYZ_TO_CAM16RGB;
        float x = linrgb[0];
        float y = linrgb[1];
        float z = linrgb[2];
        // Map XYZ to CAM16 RGB responses, then scale each channel by the viewing conditions' rgbD
        // factors.
        float rT = (matrix[0][0] * x) + (matrix[0][1] * y) + (matrix[0][2] * z);
        float gT = (matrix[1][0] * x) + (matrix[1][1] * y) + (matrix[1][2] * z);
        float bT = (x * matrix[2][0]) + (y * matrix[2][1]) + (z * matrix[2][2]);
        float rD = viewingConditions.getRgbD()[0] * rT;
        float gD = viewingConditions.getRgbD()[1] * gT;
        float bD = viewingConditions.getRgbD()[2] * bT;
        // Each channel is compressed to sign * 400 * f / (f + 27.13) with f = (FL * |x| /
        // 100)^0.42, which keeps magnitudes below 400 and preserves the sign.
        float rAF = (float) Math.pow((viewingConditions.getFl() * Math.abs(rD)) / 100.0d, 0.42d);
        float gAF = (float) Math.pow((viewingConditions.getFl() * Math.abs(gD)) / 100.0d, 0.42d);
        float bAF = (float) Math.pow((viewingConditions.getFl() * Math.abs(bD)) / 100.0d, 0.42d);
        float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);
        double bAWide = bA;
        // Opponent coordinates a and b give the hue through atan2(b, a); p2 feeds J and u is the
        // denominator term of t.
        float a = (float) (rA * 11.0d + gA * -12.0d + bAWide) / 11.0f;
        float b = (float) (rA + gA - bAWide * 2.0d) / 9.0f;
        float gA20 = gA * 20.0f;
        float p2 = (rA * 40.0f + gA20 + bA) / 20.0f;
        float u = (rA * 20.0f + gA20 + 21.0f * bA) / 20.0f;
        // Converts the angle to degrees and wraps negatives; for example, atan2 giving -90 degrees
        // becomes 270.
        float hue = (((float) Math.atan2(b, a)) * 180.0f) / 3.1415927f;
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float hueRadians = (3.1415927f * hue) / 180.0f;
        // J = 100 * (p2 * Nbb / Aw)^(c * z); Q scales sqrt(J / 100) by the viewing terms.
        float j = ((float) Math.pow((p2 * viewingConditions.getNbb()) / viewingConditions.getAw(), viewingConditions.getC() * viewingConditions.getZ())) * 100.0f;
        float q = (4.0f / viewingConditions.getC()) * ((float) Math.sqrt(j / 100.0f)) * (viewingConditions.getAw() + 4.0f) * viewingConditions.getFlRoot();
        // A hue below 20.14 degrees is shifted by 360, which cos treats as the same angle; t grows
        // with the a/b magnitude sqrt(a^2 + b^2).
        float t = ((float) (Math.cos((hue < 20.14d ? 360.0f + hue : hue) * 3.141592653589793d / 180.0d + 2.0d) + 3.8d))
                * 0.25f * 3846.1538f * viewingConditions.getNc() * viewingConditions.getNcb() * ((float) Math.sqrt(a * a + b * b)) / (u + 0.305f);
        // chroma = sqrt(J / 100) * alpha, and M scales chroma by getFlRoot().
        float alpha = ((float) Math.pow(1.64d - Math.pow(0.29d, viewingConditions.getN()), 0.73d)) * ((float) Math.pow(t, 0.9d));
        float chroma = ((float) Math.sqrt(j / 100.0d)) * alpha;
        float m = viewingConditions.getFlRoot() * chroma;
        float s = ((float) Math.sqrt((alpha * viewingConditions.getC()) / (viewingConditions.getAw() + 4.0f))) * 50.0f;
        // J* = 1.7J / (1 + 0.007J), so J = 50 gives 85 / 1.35 ≈ 62.96; M* = ln(1 + 0.0228M) *
        // 43.85965, a factor of about 1 / 0.0228.
        float jstar = (1.7f * j) / ((0.007f * j) + 1.0f);
        float mstar = ((float) Math.log((0.0228f * m) + 1.0f)) * 43.85965f;
        double hueRadiansWide = hueRadians;
        // a* and b* place M* at the hue angle, so distanceTo can work in Cartesian coordinates.
        float astar = ((float) Math.cos(hueRadiansWide)) * mstar;
        float bstar = mstar * ((float) Math.sin(hueRadiansWide));

        // Hue and chroma always go back through linrgb, even when result is null, and they
        // overwrite the XYZ values.
        linrgb[0] = hue;
        linrgb[1] = chroma;
        if (result != null) {
            result[0] = j;
            result[1] = q;
            result[2] = m;
            result[3] = s;
            result[4] = jstar;
            result[5] = astar;
            result[6] = bstar;
        }
    }

    public static Cam16 fromJch(float j, float chroma, float hue) {
        return fromJchWith(j, chroma, hue, ViewingConditions.DEFAULT);
    }

    public static Cam16 fromJchWith(float j, float chroma, float hue, ViewingConditions viewingConditions) {
        // Uses the same formulas as fillCam but starts from J and chroma, so the color need not be
        // displayable; s recovers alpha as chroma / sqrt(J / 100).
        float q = (4.0f / viewingConditions.getC()) * ((float) Math.sqrt(j / 100.0d)) * (viewingConditions.getAw() + 4.0f) * viewingConditions.getFlRoot();
        float m = viewingConditions.getFlRoot() * chroma;
        float s = ((float) Math.sqrt(chroma / ((float) Math.sqrt(j / 100.0d)) * viewingConditions.getC() / (viewingConditions.getAw() + 4.0f))) * 50.0f;
        float jstar = (1.7f * j) / ((0.007f * j) + 1.0f);
        float mstar = ((float) Math.log((m * 0.0228d) + 1.0d)) * 43.85965f;
        double hueRadians = (3.1415927f * hue) / 180.0f;

        return new Cam16(hue, chroma, j, q, m, s, jstar, ((float) Math.cos(hueRadians)) * mstar, mstar * ((float) Math.sin(hueRadians)));
    }

    public static int toArgbFromJch(float hue, float chroma, float lstar) {
        return toArgbFromJchWith(hue, chroma, lstar, ViewingConditions.DEFAULT);
    }

    public static int toArgbFromJchWith(float hue, float chroma, float lstar, ViewingConditions viewingConditions) {
        // Chroma below 1, or a tone that rounds to 0 or 100, falls back to the gray of that L*;
        // for example, lstar 99.6 rounds to 100.
        if (chroma < 1.0d || Math.round(lstar) <= 0.0d || Math.round(lstar) >= 100.0d) {
            return ColorSpaceUtils.argbFromLstar(lstar);
        }

        // Hue is clamped, not wrapped, so 370 becomes 360 and -10 becomes 0.
        float clampedHue = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);
        Cam16 camBestCandidate = null;
        boolean isFirstLoop = true;
        float low = 0.0f;
        float mid = chroma;

        // Bisects chroma between low (last solvable) and chroma (last failed) until they are
        // within 0.4, and the first pass returns at once if the full chroma works. Example with
        // chroma 48: failure at 48 probes 24; success there sets low = 24 and probes 36; failure
        // at 36 sets chroma = 36 and probes 30.
        while (Math.abs(low - chroma) >= 0.4f) {
            Cam16 possibleSolution = solveForTone(clampedHue, mid, lstar);

            if (isFirstLoop) {
                if (possibleSolution != null) {
                    return possibleSolution.toArgbWith(viewingConditions);
                }

                isFirstLoop = false;
                mid = low + ((chroma - low) / 2.0f);
            } else {
                if (possibleSolution == null) {
                    chroma = mid;
                } else {
                    camBestCandidate = possibleSolution;
                    low = mid;
                }

                mid = low + ((chroma - low) / 2.0f);
            }
        }

        // If no reduced chroma produced a solution, the gray of lstar is returned.
        return camBestCandidate == null ? ColorSpaceUtils.argbFromLstar(lstar) : camBestCandidate.toArgbWith(viewingConditions);
    }

    /**
     * Euclidean distance in J*, a*, b*, compressed as 1.41 * dE^0.63: dE 1 gives 1.41, and
     * identical colors give 0.
     */
    public float distanceTo(Cam16 toCam) {
        float dJ = getJstar() - toCam.getJstar();
        float dA = getAstar() - toCam.getAstar();
        float dB = getBstar() - toCam.getBstar();

        return (float) (Math.pow(Math.sqrt((dJ * dJ) + (dA * dA) + (dB * dB)), 0.63d) * 1.41d);
    }

    public float getAstar() {
        return this.astar;
    }

    public float getBstar() {
        return this.bstar;
    }

    public float getChroma() {
        return this.chroma;
    }

    public float getHue() {
        return this.hue;
    }

    public float getLightness() {
        return this.lightness;
    }

    public float getJstar() {
        return this.jstar;
    }

    public int toArgbWith(ViewingConditions viewingConditions) {
        // Inverts fillCam; t undoes alpha as (C / sqrt(J / 100) / (1.64 - 0.29^n)^0.73)^(1 / 0.9),
        // and zero chroma or J gives t = 0 instead of dividing by zero.
        float t = (float) Math.pow((getChroma() != 0.0d && getLightness() != 0.0d
                ? getChroma() / ((float) Math.sqrt(getLightness() / 100.0d)) : 0.0f)
                / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.getN()), 0.73d), 1.1111111111111112d);
        double h = (getHue() * 3.1415927f) / 180.0f;
        float eHue = ((float) (Math.cos(2.0d + h) + 3.8d)) * 0.25f;
        // ac inverts J = 100 * (ac / Aw)^(c * z), and p2 divides by Nbb to undo fillCam's p2 *
        // Nbb.
        float ac = viewingConditions.getAw() * ((float) Math.pow(getLightness() / 100.0d, 1.0d / viewingConditions.getC() / viewingConditions.getZ()));
        float p1 = eHue * 3846.1538f * viewingConditions.getNc() * viewingConditions.getNcb();
        float p2 = ac / viewingConditions.getNbb();
        float hSin = (float) Math.sin(h);
        float hCos = (float) Math.cos(h);
        // gamma is the a/b magnitude solved from t, p2 and the hue, and cos and sin then split it
        // into a and b.
        float gamma = (0.305f + p2) * 23.0f * t / (p1 * 23.0f + 11.0f * t * hCos + t * 108.0f * hSin);
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0f;
        float rA = (451.0f * a + p2Scaled + 288.0f * b) / 1403.0f;
        float gA = (p2Scaled - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (p2Scaled - a * 220.0f - b * 6300.0f) / 1403.0f;
        // Undoes compression: |x| * 27.13 / (400 - |x|) inverts f / (f + 27.13), and ^(1 / 0.42)
        // with 100 / FL undoes the power; max clamps to 0 where |x| exceeds 400 and the ratio
        // turns negative.
        float rCBase = (float) Math.max(0.0d, Math.abs(rA) * 27.13d / (400.0d - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.getFl()) * ((float) Math.pow(rCBase, 2.380952380952381d));
        float gCBase = (float) Math.max(0.0d, Math.abs(gA) * 27.13d / (400.0d - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.getFl()) * ((float) Math.pow(gCBase, 2.380952380952381d));
        float bCBase = (float) Math.max(0.0d, Math.abs(bA) * 27.13d / (400.0d - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.getFl()) * ((float) Math.pow(bCBase, 2.380952380952381d));
        // Divides out the rgbD factors and maps back to XYZ for ColorUtils.XYZToColor, which packs
        // an sRGB color int.
        float rF = rC / viewingConditions.getRgbD()[0];
        float gF = gC / viewingConditions.getRgbD()[1];
        float bF = bC / viewingConditions.getRgbD()[2];
        float[][] matrix = ColorSpaceUtils.CAM16RGB_TO_XYZ;

        return androidx.core.graphics.ColorUtils.XYZToColor(
                (matrix[0][0] * rF) + (matrix[0][1] * gF) + (matrix[0][2] * bF),
                (matrix[1][0] * rF) + (matrix[1][1] * gF) + (matrix[1][2] * bF),
                (rF * matrix[2][0]) + (gF * matrix[2][1]) + (bF * matrix[2][2]));
    }

    public int toArgb() {
        return toArgbWith(ViewingConditions.DEFAULT);
    }
}
