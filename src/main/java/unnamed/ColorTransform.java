/*
 * An immutable set of five float parameters (scale, offset, skew, bias, gain), built through its
 * Builder or the constructor and read through getters. IDENTITY is one shared preset; the class
 * itself applies none of the values.
 */
package unnamed;

public class ColorTransform {
    /**
     * IDENTITY sets bias and gain to 1, whereas a fresh Builder defaults both to 0, so new
     * Builder().build() differs from IDENTITY in those two fields.
     */
    public static final ColorTransform IDENTITY =
            new ColorTransform.Builder().setScale(1.0F)
                    .setOffset(0.0F)
                    .setSkew(0.0F)
                    .setBias(1.0F)
                    .setGain(1.0F)
                    .build();

    public final float scale;

    public final float offset;

    public final float skew;

    public final float bias;

    public final float gain;

    public float getScale() {
        return this.scale;
    }

    public float getGain() {
        return this.gain;
    }

    public float getOffset() {
        return this.offset;
    }

    public float getSkew() {
        return this.skew;
    }

    public float getBias() {
        return this.bias;
    }

    public ColorTransform(float scale, float offset, float skew, float bias, float gain) {
        this.scale = scale;
        this.offset = offset;
        this.skew = skew;
        this.bias = bias;
        this.gain = gain;
    }

    /**
     * Each setter returns the same builder for chaining, and build copies the current values, so
     * one builder can produce several transforms.
     */
    public static final class Builder {

        public float scale = 1.0F;

        public float offset = 0.0F;

        public float skew = 0.0F;

        /**
         * Only scale starts at 1; bias and gain start at 0, unlike in IDENTITY.
         */
        public float bias = 0.0F;

        public float gain = 0.0F;

        public Builder() {
        }

        public ColorTransform build() {
            return new ColorTransform(this.scale, this.offset, this.skew, this.bias, this.gain);
        }

        public ColorTransform.Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public ColorTransform.Builder setGain(float gain) {
            this.gain = gain;
            return this;
        }

        public ColorTransform.Builder setOffset(float offset) {
            this.offset = offset;
            return this;
        }

        public ColorTransform.Builder setSkew(float skew) {
            this.skew = skew;
            return this;
        }

        public ColorTransform.Builder setBias(float bias) {
            this.bias = bias;
            return this;
        }
    }
}
