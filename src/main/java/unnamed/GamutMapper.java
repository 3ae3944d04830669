package unnamed;

import dev.kdrag0n.colorkt.cam.Zcam;
import dev.kdrag0n.colorkt.rgb.LinearSrgb;

/**
 * Maps colors into gamut by lowering chroma while moving lightness linearly toward a target lightness.
 */
public final class GamutMapper {
    public static final GamutMapper INSTANCE = new GamutMapper();

    public static final LinearSrgb mapColor(Zcam hct, MappingMode mode, double adaptiveFactor) {
        double target;
        switch (mode) {
            case PRESERVE_LIGHTNESS:
                target = hct.getLightness();
                break;
            case PROJECT_TO_MID:
                target = 50.0d;
                break;
            case ADAPTIVE_TOWARDS_MID:
                target = AdaptiveLightness.INSTANCE.compute(hct.getLightness() / 100.0d, hct.getChroma() / 100.0d, adaptiveFactor) * 100.0d;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return INSTANCE.binarySearchGamut(hct.getLightness(), hct.getChroma(), hct.getHue(), target, 0.0001, 100.0d,
                (start, end, _brightness) -> createCandidate(hct, start, end, _brightness));


    }

    /**
     * Calls [mapColor], using [MappingMode.PRESERVE_LIGHTNESS] for [mode] when bit 1 of [mask] is set
     * and 0.05 for [adaptiveFactor] when bit 2 of [mask] is set.
     */
    public static LinearSrgb mapColorWithDefaults(Zcam hct, MappingMode mode, double adaptiveFactor, int mask, Object obj) {
        if ((mask & 1) != 0) {
            mode = MappingMode.PRESERVE_LIGHTNESS;
        }

        if ((mask & 2) != 0) {
            adaptiveFactor = 0.05d;
        }

        return mapColor(hct, mode, adaptiveFactor);
    }

    public static final LinearSrgb createCandidate(Zcam hct, double lightness, double chroma, double hue) {

        Zcam suggestedHct = new Zcam(0.0d, lightness, 0.0d, chroma, hue, 0.0d, 0.0d, 0.0d, 0.0d, hct.getViewingConditions());



        return suggestedHct.toXyzAbs(Zcam.LuminanceSource.LIGHTNESS, Zcam.ChromaSource.CHROMA)
                .toRel(hct.getViewingConditions().getReferenceWhite().getY())
                .toLinearSrgb();
    }

    /**
     * Tests the color built from [start] (lightness), [end] (chroma) and [brightness] (hue) and returns it when in gamut.
     * Otherwise returns black when [start] is at most [accuracy], white when [start] is at least [step] - [accuracy],
     * and else binary-searches chroma between 0 and [end], moving lightness linearly toward [targetBrightness] as
     * chroma drops, and returns the last result tested inside the search.
     */
    public final LinearSrgb binarySearchGamut(double start, double end, double brightness, double targetBrightness,
                                             double accuracy, double step,
                                             CandidateFactory test) {

        LinearSrgb linearRgb = test.create(start, end, brightness);
        if (linearRgb.isInGamut()) {
            return linearRgb;
        } else if (start <= accuracy) {
            return new LinearSrgb(0.0d, 0.0d, 0.0d);
        } else if (start >= step - accuracy) {
            return new LinearSrgb(1.0d, 1.0d, 1.0d);
        } else {
            double y = 0.0d;
            double m = (start - targetBrightness) / (end - y);
            double n = targetBrightness - m * y;

            double previousEnd = y;
            double currentEnd = end;

            while (Math.abs(currentEnd - previousEnd) > accuracy) {
                double median = (previousEnd + currentEnd) / 2;

                linearRgb = test.create(linear(m, n, median), median, brightness);
                if (!linearRgb.isInGamut()) {
                    currentEnd = median;
                    continue;
                }

                // stop once a slightly higher chroma would leave the gamut
                if (!test.create(linear(m, n, median + accuracy), median + accuracy, brightness).isInGamut()) {
                    break;
                } else {

                    previousEnd = median;
                }
            }
            return linearRgb;
        }
    }

    public final double linear(double m, double n, double x) {
        return m * x + n;
    }

    public enum MappingMode {
        /** Keeps the color's own lightness as the target. */
        PRESERVE_LIGHTNESS,


        /** Uses a target lightness of 50. */
        PROJECT_TO_MID,

        /**
         * Computes the target lightness from the color's lightness, its chroma and the adaptive factor.
         */
        ADAPTIVE_TOWARDS_MID;


        public static final MappingMode[] allModes() {

            return new MappingMode[]{PRESERVE_LIGHTNESS, PROJECT_TO_MID, ADAPTIVE_TOWARDS_MID};
        }
    }




}
