/*
 * Picks a representative color from a bitmap in two passes. The first samples pixels on a square
 * grid, skips mostly transparent ones, and scores each whole hue by summed saturation times value,
 * choosing the hue with the top score. The second revisits the kept samples of that hue, buckets
 * them by saturation and value, and returns the sample whose bucket total first reaches the
 * highest sum. The scratch arrays and map are reused between calls, so one instance must not be
 * used by two threads at once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import java.util.Arrays;

public class DominantColorExtractor {
    private final int maxColors = 20;
    private final float[] hsv = new float[3];
    private final float[] hueCounts = new float[360];
    private final int[] colors = new int[20];
    private final SparseArray<Float> frequencies = new SparseArray<>();

    public int getDominantColor(Bitmap bitmap) {
        return findDominantColor(bitmap, this.maxColors);
    }

    public int findDominantColor(Bitmap bitmap, int samples) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Grid step is the square root of pixels per sample; e.g. 100x100 with 20 samples gives
        // sqrt(500) = 22, about 5 by 5 visited pixels.
        int jump = (int) Math.sqrt(height * width / samples);
        if (jump < 1) {
            jump = 1;
        }
        Arrays.fill(this.hsv, 0.0f);
        Arrays.fill(this.hueCounts, 0.0f);
        Arrays.fill(this.colors, 0);
        int dominantHue = -1;
        float maxHueCounts = -1.0f;
        int colorsCount = 0;
        for (int y = 0; y < height; y += jump) {
            for (int x = 0; x < width; x += jump) {
                int argb = bitmap.getPixel(x, y);
                // Pixels with alpha below 128 are ignored; kept pixels are forced opaque so their
                // stored color has full alpha.
                if (((argb >> 24) & 255) >= 128) {
                    int pixel = 0xff000000 | argb;
                    Color.colorToHSV(pixel, this.hsv);
                    int intHue = (int) this.hsv[0];
                    if (intHue >= 0 && intHue < this.hueCounts.length) {
                        if (colorsCount < samples) {
                            this.colors[colorsCount] = pixel;
                            colorsCount++;
                        }
                        float[] counts = this.hueCounts;
                        float[] hsvValues = this.hsv;
                        // Weighting by saturation times value lets grays and dark pixels add
                        // little to a hue's score.
                        counts[intHue] = counts[intHue] + (hsvValues[1] * hsvValues[2]);
                        if (counts[intHue] > maxHueCounts) {
                            dominantHue = intHue;
                            maxHueCounts = counts[intHue];
                        }
                    }
                }
            }
        }
        this.frequencies.clear();
        // Opaque black is returned when no pixel passes the alpha check.
        int dominantColor = 0xff000000;
        float maxFrequency = -1.0f;
        for (int index = 0; index < colorsCount; index++) {
            int color = this.colors[index];
            Color.colorToHSV(color, this.hsv);
            if (((int) this.hsv[0]) == dominantHue) {
                float[] hsvValues = this.hsv;
                float saturation = hsvValues[1];
                float value = hsvValues[2];
                // Groups colors of the dominant hue by saturation and value.
                int key = (int) (100.0f * saturation) + ((int) (10000.0f * value));
                float frequency = saturation * value;
                Float previous = this.frequencies.get(key);
                if (previous != null) {
                    frequency += previous;
                }
                this.frequencies.put(key, Float.valueOf(frequency));
                if (frequency > maxFrequency) {
                    maxFrequency = frequency;
                    dominantColor = color;
                }
            }
        }
        return dominantColor;
    }
}
