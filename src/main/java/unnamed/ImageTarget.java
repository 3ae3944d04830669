/*
 * Holds an output image description: a ColorInfo, a width and height, a float scale and a long
 * offset. Builder fills the same fields, with scale starting at 1.0, and build() hands them to the
 * constructor, which is where sizes are checked.
 */
package unnamed;

import androidx.media3.common.ColorInfo;

import androidx.media3.common.util.Assertions;

public class ImageTarget {

    public final ColorInfo format;

    public final int width;

    public final int height;

    public final float scale;

    public final long offset;

    public ImageTarget(ColorInfo format, int width, int height, float scale, long offset) {
        // checkArgument throws IllegalArgumentException when false, so a Builder with width 0
        // fails at build(), not earlier; scale and offset are never checked.
        Assertions.checkArgument(width > 0, "width must be positive, but is: " + width);
        Assertions.checkArgument(height > 0, "height must be positive, but is: " + height);
        this.format = format;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.offset = offset;
    }

    public static final class Builder {

        public ColorInfo format;

        public int width;

        public int height;

        public float scale;

        public long offset;

        public Builder(ColorInfo format, int width, int height) {
            this.format = format;
            this.width = width;
            this.height = height;
            // offset keeps its default of 0, so an untouched Builder yields scale 1.0 and offset
            // 0.
            this.scale = 1.0f;
        }

        public Builder setScale(float f) {
            this.scale = f;
            return this;
        }

        public ImageTarget build() {
            return new ImageTarget(this.format, this.width, this.height, this.scale, this.offset);
        }
    }
}
