/*
 * Defines image downsampling policies as shared instances, each mapping source and target
 * dimensions to a scale factor and a rounding preference. Some compute an exact fractional factor
 * from target-to-source ratios, others a power-of-two reduction from integer or ceiling ratios.
 * ClampedStrategy builds on AUTO by capping its factor at 1. FILL_AUTO is the default and is
 * exposed through a Glide option key.
 */
package unnamed;

import com.bumptech.glide.load.Option;

/**
 * Subclasses keep no state, so the static instances below can be shared by every caller;
 * ClampedStrategy calls AUTO from inside its own methods.
 */
public abstract class DownsampleStrategy {
    /**
     * Constant that makes AutoStrategy use exact fractional scaling and QUALITY rounding.
     */
    public static final boolean ENABLE_FLAG = true;
    public static final DownsampleStrategy ATMOST;
    public static final DownsampleStrategy MEMORY;
    public static final DownsampleStrategy AUTO;
    public static final DownsampleStrategy FILL;
    public static final DownsampleStrategy FILL_AUTO;
    public static final DownsampleStrategy QUALITY;
    /**
     * The default is the FillStrategy instance, stored as FILL_AUTO; FILL holds a ClampedStrategy
     * instead.
     */
    public static final DownsampleStrategy defaultStrategy;
    public static final Option DOWNSAMPLE_STRATEGY_KEY;

    static {
        ATMOST = new AtMostStrategy();
        MEMORY = new MemoryStrategy();
        AUTO = new AutoStrategy();
        FILL = new ClampedStrategy();
        FILL_AUTO = new FillStrategy();
        QUALITY = new QualityStrategy();
        defaultStrategy = FILL_AUTO;
        // Glide option read with defaultStrategy as its value when none is set.
        DOWNSAMPLE_STRATEGY_KEY = Option.memory(
                "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
                defaultStrategy
        );
    }

    public abstract SampleRounding getRounding(int sourceWidth,
                                               int sourceHeight,
                                               int targetWidth,
                                               int targetHeight);

    /**
     * Factor that multiplies the source dimensions: below 1 shrinks and above 1 enlarges, which
     * FillStrategy can return.
     */
    public abstract float getScaleFactor(int sourceWidth,
                                         int sourceHeight,
                                         int targetWidth,
                                         int targetHeight);

    public enum SampleRounding {
        MEMORY,
        QUALITY;

        private SampleRounding() {
        }
    }

    public static class ClampedStrategy extends DownsampleStrategy {
        public SampleRounding getRounding(int sourceWidth,
                                          int sourceHeight,
                                          int targetWidth,
                                          int targetHeight) {
            // An exact factor of 1.0 (no scaling) gives QUALITY. Otherwise AUTO's rounding is
            // used, which is QUALITY while ENABLE_FLAG is true.
            return getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight)
                    == 1.0F
                    ? SampleRounding.QUALITY
                    : AUTO.getRounding(sourceWidth, sourceHeight, targetWidth, targetHeight);
        }

        public float getScaleFactor(int sourceWidth,
                                    int sourceHeight,
                                    int targetWidth,
                                    int targetHeight) {
            // Caps AUTO's fit-inside factor at 1 so small sources are never enlarged. A 100x80
            // source for a 300x300 target gives min(1, 3.0) = 1.
            return Math.min(1.0F, AUTO.getScaleFactor(
                    sourceWidth,
                    sourceHeight,
                    targetWidth,
                    targetHeight
            ));
        }
    }

    public static class QualityStrategy extends DownsampleStrategy {
        public SampleRounding getRounding(int sourceWidth,
                                          int sourceHeight,
                                          int targetWidth,
                                          int targetHeight) {
            return SampleRounding.QUALITY;
        }

        public float getScaleFactor(int sourceWidth,
                                    int sourceHeight,
                                    int targetWidth,
                                    int targetHeight) {
            return 1.0F;
        }
    }

    public static class MemoryStrategy extends DownsampleStrategy {
        public SampleRounding getRounding(int sourceWidth,
                                          int sourceHeight,
                                          int targetWidth,
                                          int targetHeight) {
            return SampleRounding.MEMORY;
        }

        public float getScaleFactor(int sourceWidth,
                                    int sourceHeight,
                                    int targetWidth,
                                    int targetHeight) {
            // Ceiling of the larger source-to-target ratio. A 1000x800 source into a 300x300
            // target gives ceil(max(2.67, 3.33)) = 4.
            int exactScaleFactor = (int) Math.ceil(Math.max(
                    (float) sourceHeight / (float) targetHeight,
                    (float) sourceWidth / (float) targetWidth
            ));
            // Math.max covers highestOneBit(0), which only arises when the ceiling is 0.
            int powerOfTwoScaleFactor = Math.max(1, Integer.highestOneBit(exactScaleFactor));
            // Rounds the reduction up to a power of two: exact 4 keeps 4 and returns 0.25, while
            // exact 5 has highest bit 4, which is below 5, so it shifts to 8 and returns 0.125.
            // For positive sizes exact is at least 1, so the factor never exceeds 1.
            return 1.0F / (float) (powerOfTwoScaleFactor << (powerOfTwoScaleFactor >= exactScaleFactor
                    ? 0
                    : 1));
        }
    }

    public static class AtMostStrategy extends DownsampleStrategy {
        public SampleRounding getRounding(int sourceWidth,
                                          int sourceHeight,
                                          int targetWidth,
                                          int targetHeight) {
            return SampleRounding.QUALITY;
        }

        public float getScaleFactor(int sourceWidth,
                                    int sourceHeight,
                                    int targetWidth,
                                    int targetHeight) {
            // Integer division of source by target, so a zero target dimension throws
            // ArithmeticException. A 1000x800 source into 300x300 gives min(2, 3) = 2.
            int exactScaleFactor = Math.min(
                    sourceHeight / targetHeight,
                    sourceWidth / targetWidth
            );
            // 0 means the source is smaller than the target in some dimension, so there is no
            // reduction. Otherwise the factor rounds down to a power of two (3 becomes 2, giving
            // 0.5), which keeps the output at least as large as the target.
            if (exactScaleFactor == 0) {
                return 1.0F;
            } else {
                return 1.0F / (float) Integer.highestOneBit(exactScaleFactor);
            }
        }
    }

    public static class FillStrategy extends DownsampleStrategy {
        public SampleRounding getRounding(int sourceWidth,
                                          int sourceHeight,
                                          int targetWidth,
                                          int targetHeight) {
            return SampleRounding.QUALITY;
        }

        public float getScaleFactor(int sourceWidth,
                                    int sourceHeight,
                                    int targetWidth,
                                    int targetHeight) {
            // Takes the larger ratio so the scaled image covers the target. A 1000x800 source into
            // 300x300 gives max(0.3, 0.375) = 0.375, which is 375x300; sources smaller than the
            // target get a factor above 1.
            return Math.max(
                    (float) targetWidth / (float) sourceWidth,
                    (float) targetHeight / (float) sourceHeight
            );
        }
    }

    public static class AutoStrategy extends DownsampleStrategy {
        public SampleRounding getRounding(int sourceWidth,
                                          int sourceHeight,
                                          int targetWidth,
                                          int targetHeight) {
            return ENABLE_FLAG ? SampleRounding.QUALITY : SampleRounding.MEMORY;
        }

        public float getScaleFactor(int sourceWidth,
                                    int sourceHeight,
                                    int targetWidth,
                                    int targetHeight) {
            if (ENABLE_FLAG) {
                // Takes the smaller ratio so the image fits inside the target. The same 1000x800
                // into 300x300 gives 0.3, which is 300x240.
                return Math.min(
                        (float) targetWidth / (float) sourceWidth,
                        (float) targetHeight / (float) sourceHeight
                );
            } else {
                int exactScaleFactor = Math.max(
                        sourceHeight / targetHeight,
                        sourceWidth / targetWidth
                );
                if (exactScaleFactor == 0) {
                    return 1.0F;
                } else {
                    return 1.0F / (float) Integer.highestOneBit(exactScaleFactor);
                }
            }
        }
    }
}
