package unnamed;

/** Integer resource ids of the launcher's gestures. */
public final class IntegerIds {
    public static int assistant_gesture_min_time_threshold = R.integer.assistant_gesture_min_time_threshold;
    public static int assistant_gesture_corner_deg_threshold = R.integer.assistant_gesture_corner_deg_threshold;
}
