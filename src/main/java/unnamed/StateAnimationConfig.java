package unnamed;

/** How a move between launcher states animates: how long it takes, and the flags it is made with. */
public class StateAnimationConfig {
    public long duration;
    public int flags;
    private final android.util.SparseArray<android.view.animation.Interpolator> interpolators =
            new android.util.SparseArray<>();

    /** Whether the config has all the flag bits. */
    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void setInterpolator(int part, android.view.animation.Interpolator interpolator) {
        interpolators.put(part, interpolator);
    }

    /** The interpolator of the animated part, or the fallback when none is set for it. */
    public android.view.animation.Interpolator getDuration(int part, android.view.animation.Interpolator fallback) {
        return interpolators.get(part, fallback);
    }
}
