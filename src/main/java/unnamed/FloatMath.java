package unnamed;

/** Float helpers of the launcher's animations (FloatMath.kt, compiled as FloatMathKt, holds the rounding ones). */
public final class FloatMath {
    private FloatMath() {
    }

    /** The fraction (0..1) mapped onto the range from min to max. */
    public static float mapRange(float fraction, float min, float max) {
        return min + fraction * (max - min);
    }
}
