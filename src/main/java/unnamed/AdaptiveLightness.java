package unnamed;

/**
 * The lightness GamutMapper moves an out-of-gamut colour towards (ADAPTIVE_TOWARDS_MID): mid grey (0.5) pulled
 * towards the colour's own lightness, the more so the lower its chroma and the higher alpha.
 */
public final class AdaptiveLightness {
    public static final AdaptiveLightness INSTANCE = new AdaptiveLightness();

    private AdaptiveLightness() {
    }

    /** lightness and chroma as 0..1; the target lightness, 0..1. */
    public double compute(double lightness, double chroma, double alpha) {
        double ld = lightness - 0.5;
        double e1 = 0.5 + Math.abs(ld) + alpha * chroma;
        return 0.5 * (1.0 + Math.signum(ld) * (e1 - Math.sqrt(e1 * e1 - 2.0 * Math.abs(ld))));
    }
}
