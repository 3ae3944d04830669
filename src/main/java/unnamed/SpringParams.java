package unnamed;

/** How one animation of a set settles when let go: the directions it springs in (1 forward, 2 back) and its
 *  spring. */
public class SpringParams {
    public static final SpringParams DEFAULT = new SpringParams(0, 1f, 1500f);

    public final int flags;
    public final float dampingRatio;
    public final float stiffness;

    public SpringParams(int flags, float dampingRatio, float stiffness) {
        this.flags = flags;
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
