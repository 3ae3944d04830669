package unnamed;

import android.util.FloatProperty;

/** Properties of the overview's parts that its animations move. */
public final class AnimatedProperties {
    private AnimatedProperties() {
    }

    /** The visibility alpha of the overview's actions row (a held float). */
    public static final FloatProperty<FloatHolder> VISIBILITY_ALPHA = FloatHolder.VALUE;
}
