package unnamed;

/** Integer resource ids of the launcher's depth effect. */
public final class IntegerRes {
    public static int max_depth_blur_radius = R.integer.max_depth_blur_radius;
}
