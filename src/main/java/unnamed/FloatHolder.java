/*
 * Holds one float and exposes it through VALUE, a FloatProperty named "value", so an animator can
 * read and set it.
 */
package unnamed;

import android.util.FloatProperty;

/** A float an animation moves. */
public class FloatHolder {
    public static final FloatProperty<FloatHolder> VALUE = new FloatProperty<FloatHolder>("value") {
        @Override
        public void setValue(FloatHolder holder, float value) {
            holder.value = value;
        }

        @Override
        public Float get(FloatHolder holder) {
            return holder.value;
        }
    };

    public float value;
}
