package unnamed;

/** How a move between launcher states animates: how long it takes, and the flags it is made with. */
public class StateAnimationConfig {
    public long duration;
    public int flags;
}
