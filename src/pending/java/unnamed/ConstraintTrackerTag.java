package unnamed;

public abstract class ConstraintTrackerTag {
    public static final String TAG;

    static {
        String tagWithPrefix = WorkLogger.tagWithPrefix("ConstraintTracker");
        TAG = tagWithPrefix;
    }

    public static final String getTag() {
        return TAG;
    }

}
