/*
 * Splits one view's alpha into count independent segments and sets the view's alpha to the product
 * of all of them. Each segment owns one bit. activeMask starts with every bit set and then holds
 * only the bit of the segment changed last, so that segment can reuse its cached product of the
 * others. ALPHA exposes a segment's alpha as a FloatProperty for animation.
 */
package unnamed;

import android.util.FloatProperty;
import android.view.View;

import java.util.Arrays;

public class ViewAlphaGroup {
    public static final FloatProperty<AlphaSegment> ALPHA = new FloatProperty<AlphaSegment>(XorCipher.decodeToString(new byte[]{}, new byte[]{})) {
        @Override
        public Float get(AlphaSegment segment) {
            return AlphaSegment.readAlpha(segment);
        }

        @Override
        public void setValue(AlphaSegment segment, float alpha) {
            segment.setAlpha2(alpha);
        }
    };
    private final AlphaSegment[] segments;
    private final View view;
    private boolean updatesEnabled;
    private int activeMask;

    public ViewAlphaGroup(View view, int count) {
        this.view = view;
        segments = new AlphaSegment[count];
        activeMask = 0;
        for (int i = 0; i < count; i++) {
            // Distinct bits exist only for count up to 32, because 1 << 32 wraps back to 1 in
            // Java.
            int mask = 1 << i;
            activeMask |= mask;
            segments[i] = new AlphaSegment(mask);
        }
    }

    public AlphaSegment getSegment(int index) {
        return segments[index];
    }

    public void setUpdatesEnabled(boolean enabled) {
        updatesEnabled = enabled;
    }

    @Override
    public String toString() {
        return Arrays.toString(segments);
    }

    public class AlphaSegment {
        private final int bit;
        private float alpha = 1.0F;
        private float multiplier = 1.0F;

        public AlphaSegment(int bit) {
            this.bit = bit;
        }

        public static float readAlpha(AlphaSegment segment) {
            return segment.alpha;
        }

        public float getAlpha() {
            return alpha;
        }

        public void setAlpha2(float newAlpha) {
            // An unchanged value returns here, so no view alpha update or invalidate happens.
            if (alpha == newAlpha) return;
            // Recompute the product of the other segments only when another segment changed last
            if ((activeMask & bit) == 0) {
                multiplier = 1.0F;
                for (AlphaSegment s : segments) {
                    if (s != this) {
                        multiplier *= s.alpha;
                    }
                }
            }
            // Two segments, for example. Set segment 0 to 0.5 while the mask is full: the
            // multiplier stays 1 and the view gets 0.5. Set segment 1 to 0.4: its bit is clear, so
            // the multiplier becomes 0.5 and the view gets 0.2. Set segment 1 to 0.8: the
            // multiplier is reused and the view gets 0.4.
            activeMask = bit;
            alpha = newAlpha;
            view.setAlpha(multiplier * alpha);
            if (updatesEnabled) {
                ViewUtils.invalidate(view);
            }
        }

        @Override
        public String toString() {
            return Float.toString(alpha);
        }
    }
}
